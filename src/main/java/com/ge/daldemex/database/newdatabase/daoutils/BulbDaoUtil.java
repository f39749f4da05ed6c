/*
 * Binds the sub-keyed helpers of BaseDaoUtil to the bulb table through its DatabaseSub and Unique
 * columns, and adds a delete of one bulb by MAC address within an account and place. A single
 * instance is created lazily on the first call.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.daldemex.greendao.gen.BulbBeanDao;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;

import java.util.List;

import org.greenrobot.greendao.Property;

public class BulbDaoUtil extends BaseDaoUtil<BulbBeanDao, BulbBean> {

    private static BulbDaoUtil instance;

    public static BulbDaoUtil getInstance() {
        if (instance == null) {
            synchronized (BulbDaoUtil.class) {
                if (instance == null) {
                    instance = new BulbDaoUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public BulbBeanDao getDao() {
        return DatabaseUtil.getInstance().getDaoSession().getBulbBeanDao();
    }

    @Override
    protected Property getSubProperty() {
        return BulbBeanDao.Properties.DatabaseSub;
    }

    @Override
    protected Property getUniqueProperty() {
        return BulbBeanDao.Properties.Unique;
    }

    /*
    === public ===================================================================================*/

    public void deleteLightByMac(String account, String placeMesh, String mac) {
        // Both conditions passed to where are combined with AND, so only rows in that
        // account-place partition with the given MAC are removed; a bulb with the same MAC in
        // another partition is kept.
        List<BulbBean> lightBeans = getDao().queryBuilder()
                .where(BulbBeanDao.Properties.DatabaseSub.eq(getSub(account, placeMesh)),
                        BulbBeanDao.Properties.Mac.eq(mac))
                .list();
        delete(lightBeans);
    }

}
