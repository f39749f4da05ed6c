/*
 * Binds BaseDaoUtil to the group table, so groups are stored and loaded per account-place sub key
 * through the DatabaseSub column and replaced through the Unique column. The instance is created
 * lazily once, and each getDao call fetches the DAO from the shared session instead of holding it.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.daldemex.greendao.gen.GroupBeanDao;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;

import org.greenrobot.greendao.Property;

public class GroupDaoUtil extends BaseDaoUtil<GroupBeanDao, GroupBean> {

    private static GroupDaoUtil instance;

    public static GroupDaoUtil getInstance() {
        if (instance == null) {
            synchronized (GroupDaoUtil.class) {
                if (instance == null) {
                    instance = new GroupDaoUtil();
                }
            }
        }
        return instance;
    }

    @Override
    protected Property getSubProperty() {
        return GroupBeanDao.Properties.DatabaseSub;
    }
    @Override
    protected Property getUniqueProperty() {
        return GroupBeanDao.Properties.Unique;
    }

    @Override
    public GroupBeanDao getDao() {
        return DatabaseUtil.getInstance().getDaoSession().getGroupBeanDao();
    }

    /*
    === public ===================================================================================*/

    public void deleteLightByMac(String account, String placeMesh, String mac) {

    }
}
