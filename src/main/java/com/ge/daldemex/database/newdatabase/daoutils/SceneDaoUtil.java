/*
 * Binds BaseDaoUtil to the scene table through its DatabaseSub and Unique columns, so scenes are
 * written, loaded and deleted per account-place sub key. A single instance is created lazily, and
 * each getDao call fetches the scene DAO from the shared session.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.daldemex.greendao.gen.SceneBeanDao;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;

import org.greenrobot.greendao.Property;

public class SceneDaoUtil extends BaseDaoUtil<SceneBeanDao, SceneBean> {

    private static SceneDaoUtil instance;

    public static SceneDaoUtil getInstance() {
        if (instance == null) {
            synchronized (SceneDaoUtil.class) {
                if (instance == null) {
                    instance = new SceneDaoUtil();
                }
            }
        }
        return instance;
    }

    @Override
    protected Property getSubProperty() {
        return SceneBeanDao.Properties.DatabaseSub;
    }

    @Override
    protected Property getUniqueProperty() {
        return SceneBeanDao.Properties.Unique;
    }

    @Override
    public SceneBeanDao getDao() {
        return DatabaseUtil.getInstance().getDaoSession().getSceneBeanDao();
    }

    /*
    === public ===================================================================================*/
    public void deleteLightByMac(String account, String placeMesh, String mac) {

    }
}
