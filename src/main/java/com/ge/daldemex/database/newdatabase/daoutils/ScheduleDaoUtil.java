/*
 * Bridges Schedule models and stored ScheduleBean rows: ConvertUtil converts the models before
 * they are written into an account-place partition, and converts loaded rows back on read. Storage
 * itself goes through the BaseDaoUtil helpers, which are bound to the schedule table's DatabaseSub
 * and Unique columns.
 */
package com.ge.daldemex.database.newdatabase.daoutils;

import com.daldemex.greendao.gen.ScheduleBeanDao;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.database.newdatabase.DatabaseUtil;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.utils.ConvertUtil;

import java.util.List;

import org.greenrobot.greendao.Property;

public class ScheduleDaoUtil extends BaseDaoUtil<ScheduleBeanDao, ScheduleBean> {

    private static ScheduleDaoUtil instance;

    public static ScheduleDaoUtil getInstance() {
        if (instance == null) {
            synchronized (BulbDaoUtil.class) {
                if (instance == null) {
                    instance = new ScheduleDaoUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public ScheduleBeanDao getDao() {
        return DatabaseUtil.getInstance().getDaoSession().getScheduleBeanDao();
    }

    @Override
    protected Property getSubProperty() {
        return ScheduleBeanDao.Properties.DatabaseSub;
    }

    @Override
    protected Property getUniqueProperty() {
        return ScheduleBeanDao.Properties.Unique;
    }

    /*
    === public ===================================================================================*/

    public void replaceScheduleList(String account, String placeMesh, List<Schedule> list) {
        List<ScheduleBean> scheduleBeans = ConvertUtil.smartControlToSmartControlBean(list);
        // replaceList deletes the partition's existing rows before writing, so schedules missing
        // from the new list do not survive in that partition.
        replaceList(account, placeMesh, scheduleBeans);
    }

    public List<Schedule> loadAllSchedule(String account, String placeMesh) {
        List<ScheduleBean> scheduleBeans = loadAll(account, placeMesh);
        // The place mesh is passed to the converter along with the loaded beans.
        return ConvertUtil.smartBeanToSmart(scheduleBeans, placeMesh);
    }

}
