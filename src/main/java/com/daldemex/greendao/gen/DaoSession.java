/*
 * Builds one DAO per entity type over a shared Database and registers each one under its entity
 * class, so session-wide operations can find the DAO for a given object. The constructor clones
 * each entry of the supplied config map and gives each clone an identity scope of the requested
 * type, leaving the map's entries untouched. DAOs are then built from those clones and registered.
 * clear empties all seven identity scopes, and the getters return the same DAO instances for the
 * session's lifetime.
 */
package com.daldemex.greendao.gen;

import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.BuriedDataPointBean;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.UserBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, kept as fields so that clear can reach their identity
     * scopes.
     */
    private final DaoConfig buriedDataPointBeanDaoConfig;
    private final DaoConfig placeSortDaoConfig;
    private final DaoConfig groupBeanDaoConfig;
    private final DaoConfig bulbBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig sceneBeanDaoConfig;
    private final DaoConfig scheduleBeanDaoConfig;

    private final BuriedDataPointBeanDao buriedDataPointBeanDao;
    private final PlaceSortDao placeSortDao;
    private final GroupBeanDao groupBeanDao;
    private final BulbBeanDao bulbBeanDao;
    private final UserBeanDao userBeanDao;
    private final SceneBeanDao sceneBeanDao;
    private final ScheduleBeanDao scheduleBeanDao;

    /**
     * daoConfigMap needs an entry for each of the seven DAO classes. If one is missing, get
     * returns null and the clone call throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning ties the identity scope to this session rather than to the shared map entry, so
        // two sessions built from the same map keep separate entity caches.
        buriedDataPointBeanDaoConfig = daoConfigMap.get(BuriedDataPointBeanDao.class).clone();
        // The scope type decides whether and how loaded entities are cached by key. It must be set
        // before a DAO is built from this config.
        buriedDataPointBeanDaoConfig.initIdentityScope(type);

        placeSortDaoConfig = daoConfigMap.get(PlaceSortDao.class).clone();
        placeSortDaoConfig.initIdentityScope(type);

        groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);

        bulbBeanDaoConfig = daoConfigMap.get(BulbBeanDao.class).clone();
        bulbBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        sceneBeanDaoConfig = daoConfigMap.get(SceneBeanDao.class).clone();
        sceneBeanDaoConfig.initIdentityScope(type);

        scheduleBeanDaoConfig = daoConfigMap.get(ScheduleBeanDao.class).clone();
        scheduleBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are scoped. Each one gets its session's config and
        // a reference back to this session.
        buriedDataPointBeanDao = new BuriedDataPointBeanDao(buriedDataPointBeanDaoConfig, this);
        placeSortDao = new PlaceSortDao(placeSortDaoConfig, this);
        groupBeanDao = new GroupBeanDao(groupBeanDaoConfig, this);
        bulbBeanDao = new BulbBeanDao(bulbBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        sceneBeanDao = new SceneBeanDao(sceneBeanDaoConfig, this);
        scheduleBeanDao = new ScheduleBeanDao(scheduleBeanDaoConfig, this);

        // Maps each entity class to its DAO so the base session can dispatch calls such as
        // insert(entity) by the object's class. A class left unregistered would have no DAO to
        // find.
        registerDao(BuriedDataPointBean.class, buriedDataPointBeanDao);
        registerDao(PlaceSort.class, placeSortDao);
        registerDao(GroupBean.class, groupBeanDao);
        registerDao(BulbBean.class, bulbBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(SceneBean.class, sceneBeanDao);
        registerDao(ScheduleBean.class, scheduleBeanDao);
    }
    
    /**
     * Drops cached entities from every identity scope, so later loads read from the database
     * again. Entity objects already handed out are not changed.
     */
    public void clear() {
        buriedDataPointBeanDaoConfig.clearIdentityScope();
        placeSortDaoConfig.clearIdentityScope();
        groupBeanDaoConfig.clearIdentityScope();
        bulbBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        sceneBeanDaoConfig.clearIdentityScope();
        scheduleBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance on every call for this session's lifetime.
     */
    public BuriedDataPointBeanDao getBuriedDataPointBeanDao() {
        return buriedDataPointBeanDao;
    }

    public PlaceSortDao getPlaceSortDao() {
        return placeSortDao;
    }

    public GroupBeanDao getGroupBeanDao() {
        return groupBeanDao;
    }

    public BulbBeanDao getBulbBeanDao() {
        return bulbBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public SceneBeanDao getSceneBeanDao() {
        return sceneBeanDao;
    }

    public ScheduleBeanDao getScheduleBeanDao() {
        return scheduleBeanDao;
    }

}
