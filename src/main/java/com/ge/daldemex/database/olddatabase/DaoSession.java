/*
 * Holds one DAO per entity table, each bound to the same database and to its own copy of the
 * master's DAO configuration. The constructor copies each config and gives the copy an identity
 * scope of the requested type. It then builds the DAO on that copy and registers the DAO under its
 * entity class, so the base session's generic entity methods can dispatch to it. clear empties
 * those scopes, and the getters hand out the same DAO instances for the life of the session.
 */
package com.ge.daldemex.database.olddatabase;

import android.database.sqlite.SQLiteDatabase;

import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.olddatabase.sort.GroupSort;
import com.ge.daldemex.database.olddatabase.sort.LightSort;
import com.ge.daldemex.database.olddatabase.sort.SceneSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleItemSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleSort;
import com.ge.daldemex.database.olddatabase.sort.User;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 *
 * 传入实体类的Dao，来通过.调用相应表操作方法(部分都是固定写法)
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies. Each holds the identity scope its DAO reads and writes, so clearing it
     * here affects only this session.
     */
    private final DaoConfig lightSortDaoConfig;
    private final DaoConfig ftsSortDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig sceneSortDaoConfig;
    private final DaoConfig generalSortDaoConfig;
    private final DaoConfig placeSortDaoConfig;
    private final DaoConfig groupSortDaoConfig;
    private final DaoConfig scheduleSortDaoConfig;
    private final DaoConfig scheduleItemSortDaoConfig;

    private final LightSortDao lightSortDao;
    private final FtsSortDao ftsSortDao;
    private final UserDao userDao;
    private final SceneSortDao sceneSortDao;
    private final GeneralSortDao generalSortDao;
    private final PlaceSortDao placeSortDao;
    private final GroupSortDao groupSortDao;
    private final ScheduleSortDao scheduleSortDao;
    private final ScheduleItemSortDao scheduleItemSortDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session instead of sharing the master's
        // config. If DaoMaster did not register this DAO class, daoConfigMap.get returns null and
        // the clone call throws.
        lightSortDaoConfig = daoConfigMap.get(LightSortDao.class).clone();
        // This must run before the DAO is built on this config, because the DAO takes its identity
        // scope from the config when it is constructed.
        lightSortDaoConfig.initIdentityScope(type);

        ftsSortDaoConfig = daoConfigMap.get(FtsSortDao.class).clone();
        ftsSortDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        sceneSortDaoConfig = daoConfigMap.get(SceneSortDao.class).clone();
        sceneSortDaoConfig.initIdentityScope(type);

        generalSortDaoConfig = daoConfigMap.get(GeneralSortDao.class).clone();
        generalSortDaoConfig.initIdentityScope(type);

        placeSortDaoConfig = daoConfigMap.get(PlaceSortDao.class).clone();
        placeSortDaoConfig.initIdentityScope(type);

        groupSortDaoConfig = daoConfigMap.get(GroupSortDao.class).clone();
        groupSortDaoConfig.initIdentityScope(type);

        scheduleSortDaoConfig = daoConfigMap.get(ScheduleSortDao.class).clone();
        scheduleSortDaoConfig.initIdentityScope(type);

        scheduleItemSortDaoConfig = daoConfigMap.get(ScheduleItemSortDao.class).clone();
        scheduleItemSortDaoConfig.initIdentityScope(type);

        lightSortDao = new LightSortDao(lightSortDaoConfig, this);
        ftsSortDao = new FtsSortDao(ftsSortDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        sceneSortDao = new SceneSortDao(sceneSortDaoConfig, this);
        generalSortDao = new GeneralSortDao(generalSortDaoConfig, this);
        placeSortDao = new PlaceSortDao(placeSortDaoConfig, this);
        groupSortDao = new GroupSortDao(groupSortDaoConfig, this);
        scheduleSortDao = new ScheduleSortDao(scheduleSortDaoConfig, this);
        scheduleItemSortDao = new ScheduleItemSortDao(scheduleItemSortDaoConfig, this);

        // Keys are entity classes, not DAO classes, so a generic call such as inserting a
        // PlaceSort object finds placeSortDao by the object's class.
        registerDao(LightSort.class, lightSortDao);
        registerDao(FtsSort.class, ftsSortDao);
        registerDao(User.class, userDao);
        registerDao(SceneSort.class, sceneSortDao);
        registerDao(GeneralSort.class, generalSortDao);
        registerDao(PlaceSort.class, placeSortDao);
        registerDao(GroupSort.class, groupSortDao);
        registerDao(ScheduleSort.class, scheduleSortDao);
        registerDao(ScheduleItemSort.class, scheduleItemSortDao);
    }

    /**
     * Drops every cached entity, so the next load of any row reads it from the database and
     * returns a new object. Rows already stored are untouched.
     */
    public void clear() {
        lightSortDaoConfig.getIdentityScope().clear();
        ftsSortDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        sceneSortDaoConfig.getIdentityScope().clear();
        generalSortDaoConfig.getIdentityScope().clear();
        placeSortDaoConfig.getIdentityScope().clear();
        groupSortDaoConfig.getIdentityScope().clear();
        scheduleSortDaoConfig.getIdentityScope().clear();
        scheduleItemSortDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the one DAO built in the constructor, not a new one per call.
     */
    public LightSortDao getLightSortDao() {
        return lightSortDao;
    }

    public FtsSortDao getFtsSortDao() {
        return ftsSortDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SceneSortDao getSceneSortDao() {
        return sceneSortDao;
    }

    public GeneralSortDao getGeneralSortDao() {
        return generalSortDao;
    }

    public PlaceSortDao getPlaceSortDao() {
        return placeSortDao;
    }

    public GroupSortDao getGroupSortDao() {
        return groupSortDao;
    }

    public ScheduleSortDao getScheduleSortDao() {
        return scheduleSortDao;
    }

    public ScheduleItemSortDao getScheduleItemSortDao() {
        return scheduleItemSortDao;
    }
}
