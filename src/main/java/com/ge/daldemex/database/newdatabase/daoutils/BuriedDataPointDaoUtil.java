/*
 * Hands out a lazily created single instance that gives access to the buried data point DAO from
 * the shared session. It does not extend BaseDaoUtil, so no sub-key stamping or filtering applies,
 * and callers work with the DAO directly.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.daldemex.greendao.gen.BuriedDataPointBeanDao;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;

public class BuriedDataPointDaoUtil {

    private static BuriedDataPointDaoUtil instance;

    public static BuriedDataPointDaoUtil getInstance() {
        if (instance == null) {
            synchronized (BuriedDataPointDaoUtil.class) {
                if (instance == null) {
                    instance = new BuriedDataPointDaoUtil();
                }
            }
        }
        return instance;
    }

    public BuriedDataPointBeanDao getDao() {
        return DatabaseUtil.getInstance().getDaoSession().getBuriedDataPointBeanDao();
    }


}
