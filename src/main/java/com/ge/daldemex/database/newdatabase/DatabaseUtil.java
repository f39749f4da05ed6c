/*
 * Opens the new greenDAO database as a process-wide singleton and, when an old database file is
 * present, copies its data into the new one. init builds the instance first and then runs
 * transfer, which reads the old place rows and, for each place, converts its light, group, scene
 * and schedule rows into new beans written through the DaoUtil singletons. Old rows are found by
 * string type keys built from a fixed prefix, the place's mesh address and a suffix for each kind.
 * getInstance returns null until init has run, and each init call opens a new connection.
 */
package com.ge.daldemex.database.newdatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daldemex.greendao.gen.DaoMaster;
import com.daldemex.greendao.gen.DaoSession;
import com.ge.daldemex.bean.ActionScene;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.bean.scheduleBean.ActionBean;
import com.ge.daldemex.bean.scheduleBean.GroupActionBean;
import com.ge.daldemex.bean.scheduleBean.SceneActionBean;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.bean.scheduleBean.TriggerBean;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.database.newdatabase.upgrade.UpgradeHelper;
import com.ge.daldemex.database.olddatabase.GroupSortDao;
import com.ge.daldemex.database.olddatabase.LightSortDao;
import com.ge.daldemex.database.olddatabase.PlaceSortDao;
import com.ge.daldemex.database.olddatabase.SceneSortDao;
import com.ge.daldemex.database.olddatabase.ScheduleItemSortDao;
import com.ge.daldemex.database.olddatabase.ScheduleSortDao;
import com.ge.daldemex.database.olddatabase.sort.GroupSort;
import com.ge.daldemex.database.olddatabase.sort.LightSort;
import com.ge.daldemex.database.olddatabase.sort.SceneSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleItemSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleSort;
import com.ge.daldemex.database.olddatabase.sort.User;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseUtil {

    /**
     * Session on the new database, set once in the constructor and handed to callers through
     * getDaoSession.
     */
    private DaoSession daoSession;

    /**
     * Set only by init; a second init replaces it with a fresh instance and a fresh open
     * connection.
     */
    private static DatabaseUtil instance;

    //The app must call this method at first,and this method to get database to detect whether need to update
    public static boolean init(Context context) {
        // Assigned before transfer runs, so getInstance is already non-null while the migration
        // writes through the DaoUtil classes.
        instance = new DatabaseUtil(context);
        // The result is true only when the old file exists, UserUtil.getUser() returns null and
        // the old user table has rows; every other path returns false, including a completed
        // migration and any caught exception.
        return transfer(context);
    }

    /**
     * Returns null if init has not been called yet.
     */
    public static DatabaseUtil getInstance() {
        return instance;
    }

    public DatabaseUtil(Context context) {
        // Opens or upgrades "daldemex2.db" immediately, so construction blocks on disk I/O. The
        // constructor is public, but only the instance created by init is returned by getInstance.
        UpgradeHelper mNewHelper = new UpgradeHelper(context, "daldemex2.db", null);
        SQLiteDatabase mNewDb = mNewHelper.getWritableDatabase();
        DaoMaster mNewDaoMaster = new DaoMaster(mNewDb);
        daoSession = mNewDaoMaster.newSession();
    }

    private static boolean transfer(Context context) {
        try {
            // getDatabasePath only resolves a path in the app's database directory; whether the
            // file exists is checked below.
            String path = context.getDatabasePath("daldemex-c1s.db").getPath();
            // A missing old file skips the whole migration, and transfer returns false.
            File file = new File(path);

            //如果老的数据库文件存在
            if (file.isFile()) {
                UserUtil.initUser();
                //如果新数据库中无用户信息，即需要将老数据库中的用户信息迁移到新数据库中
                if (UserUtil.getUser() == null) {
                    com.ge.daldemex.database.olddatabase.utils.UpgradeHelper upgradeHelper =
                            new com.ge.daldemex.database.olddatabase.utils.UpgradeHelper(context, "daldemex-c1s.db", null);
                    // The old file is opened through its own helper and DaoMaster, separate from
                    // the new session; this connection is closed in the finally block on every
                    // exit from the try.
                    SQLiteDatabase oldDb = upgradeHelper.getWritableDatabase();
                    try {
                    com.ge.daldemex.database.olddatabase.DaoMaster oldDaoMaster = new com.ge.daldemex.database.olddatabase.DaoMaster(oldDb);
                    com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession = oldDaoMaster.newSession();
                    // Only the size of this list is used, to decide between returning early and
                    // migrating.
                    List<User> oldUerList = oldDaoSession.getUserDao().loadAll();

                    //用户信息本身就存在，无需迁移
                    if(oldUerList.size() != 0){
                        // This early return still closes oldDb in the finally block below.
                        return true;
                    }

                    // Place rows are selected by one fixed type key; each PlaceSort found then
                    // supplies the mesh address that keys every later per-place query and write.
                    List<PlaceSort> oldPlaceSortList =
                            oldDaoSession.getPlaceSortDao()
                                    .queryBuilder()
                                    .where(PlaceSortDao.Properties.Type.eq("no_masterPLACE\u5217\u8868"))
                                    .list();

                    //Place list不存在的情况下，即迁移没有必要
                    if (oldPlaceSortList.size() != 0){
                        // All five steps loop over the same place list; an exception in any of
                        // them skips the remaining steps and the file delete, and ends in the
                        // outer catch.
                        toNewPlace(oldPlaceSortList);
                        toNewBulb(oldDaoSession,oldPlaceSortList);
                        toNewGroup(oldDaoSession,oldPlaceSortList);
                        toNewScene(oldDaoSession,oldPlaceSortList);
                        toNewSchedule(oldDaoSession,oldPlaceSortList);
                    }

                    } finally {
                        oldDb.close();
                    }
                    //删除老数据库文件
                    // Only a finished migration removes the old file, so a later launch does not
                    // migrate it again over newer data. After a failure the file stays and the next
                    // launch retries; rows already written to the new database are kept.
                    file.delete();
                }
            }
        } catch (Exception e){
            // Only the message is logged; the old file stays on disk and the method falls through
            // to return false.
            LogUtil.e(e.getMessage());
        }
        // Reached after a finished migration, when a user already exists in the new store, when
        // the old file is absent, or after a caught exception.
        return false;
    }

    /**
     * Each place is written with the literal "no_master" as both leading arguments, one call per
     * place in list order.
     */
    private static void toNewPlace(List<PlaceSort> oldPlaceSortList){
        for (int i = 0; i < oldPlaceSortList.size(); i++) {
            PlaceDaoUtil.getInstance().replace("no_master","no_master",oldPlaceSortList.get(i));
        }
    }

    private static void toNewBulb(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,List<PlaceSort> oldPlaceSortList){
        for (int i = 0; i < oldPlaceSortList.size(); i++) {
            PlaceSort oldPlaceSort = oldPlaceSortList.get(i);
            // The type key joins the prefix, the place's mesh address and a fixed suffix; for mesh
            // address 12 it is "no_master12" followed by that suffix.
            List<LightSort> oldLightSorts =
                    oldDaoSession.getLightSortDao()
                            .queryBuilder()
                            .where(LightSortDao.Properties.Type.eq("no_master" + oldPlaceSort.getMeshAddress() + "\u706f\u5217\u8868"))
                            .list();
            // replaceList is called for every place, even when the old query returned no lights.
            BulbDaoUtil.getInstance().replaceList("no_master",oldPlaceSort.getMeshAddress(),lightSortToBulbBean(oldLightSorts));
        }
    }

    private static void toNewGroup(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,List<PlaceSort> oldPlaceSortList){
        for (int i = 0; i < oldPlaceSortList.size(); i++) {
            PlaceSort oldPlaceSort = oldPlaceSortList.get(i);
            List<GroupSort> oldGroupSorts =
                    oldDaoSession.getGroupSortDao()
                            .queryBuilder()
                            .where(GroupSortDao.Properties.Type.eq("no_master" + oldPlaceSort.getMeshAddress() + "\u5206\u7ec4\u5217\u8868"))
                            .list();
            // Group membership is not stored on the group row; groupSortToGroupBean looks it up
            // separately from the light table using the place's mesh address.
            GroupDaoUtil.getInstance().replaceList("no_master",oldPlaceSort.getMeshAddress(),groupSortToGroupBean(oldDaoSession,oldPlaceSortList.get(i).getMeshAddress(),oldGroupSorts));
        }
    }

    private static void toNewScene(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,List<PlaceSort> oldPlaceSortList){
        for (int i = 0; i < oldPlaceSortList.size(); i++) {
            PlaceSort oldPlaceSort = oldPlaceSortList.get(i);
            List<SceneSort> oldSceneSorts =
                    oldDaoSession.getSceneSortDao()
                            .queryBuilder()
                            .where(SceneSortDao.Properties.Type.eq("no_master" + oldPlaceSort.getMeshAddress() + "\u60c5\u666f\u5217\u8868\u5217\u8868"))
                            .list();
            // Scene actions are rebuilt from light rows inside sceneSortToSceneBean, so this step
            // issues one extra light query per scene.
            SceneDaoUtil.getInstance().replaceList("no_master",oldPlaceSort.getMeshAddress(),sceneSortToSceneBean(oldDaoSession,oldPlaceSortList.get(i).getMeshAddress(),oldSceneSorts));
        }
    }

    private static void toNewSchedule(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,List<PlaceSort> oldPlaceSortList){
        for (int i = 0; i < oldPlaceSortList.size(); i++) {
            PlaceSort oldPlaceSort = oldPlaceSortList.get(i);
            List<ScheduleSort> oldScheduleSorts =
                    oldDaoSession.getScheduleSortDao()
                            .queryBuilder()
                            .where(ScheduleSortDao.Properties.Type.eq("no_master" + oldPlaceSort.getMeshAddress() + "SCHEDULE"))
                            .list();
            // Each schedule's items are fetched separately inside scheduleSortToScheduleBean,
            // filtered by schedule ID.
            ScheduleDaoUtil.getInstance().replaceList("no_master",oldPlaceSort.getMeshAddress(),scheduleSortToScheduleBean(oldDaoSession,oldPlaceSortList.get(i).getMeshAddress(),oldScheduleSorts));
        }
    }

    /**
     * Copies fields one to one, keeping list order; firmwareRevision becomes firmwareVersion,
     * bulbType becomes deviceType and name becomes displayName.
     */
    private static List<BulbBean> lightSortToBulbBean(List<LightSort> oldLightSorts){
        List<BulbBean> bulbBeanList = new ArrayList<>();
        for (int i = 0; i < oldLightSorts.size(); i++) {
            BulbBean bulbBean = new BulbBean();
            LightSort lightSort = oldLightSorts.get(i);
            bulbBean.setDeviceID(lightSort.getDeviceID());
            bulbBean.setFirmwareVersion(lightSort.getFirmwareRevision());
            bulbBean.setDeviceType(lightSort.getBulbType());
            bulbBean.setMac(lightSort.getMac());
            bulbBean.setDisplayName(lightSort.getName());
            bulbBean.setShowOnHome(lightSort.getIsShowOnHome());
            bulbBean.setFollowTheSun(lightSort.getFollowSun());
            bulbBeanList.add(bulbBean);
        }
        return bulbBeanList;
    }

    /**
     * The group ID comes from the group row's own mesh address, while placeMesh only builds the
     * key used to find member lights.
     */
    private static List<GroupBean> groupSortToGroupBean(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,String placeMesh,List<GroupSort> oldGroupSorts){
        List<GroupBean> groupBeanList = new ArrayList<>();
        for (int i = 0; i < oldGroupSorts.size(); i++) {
            GroupBean groupBean = new GroupBean();
            GroupSort oldGroupSort = oldGroupSorts.get(i);
            // Members are the light rows keyed by prefix, place mesh address and group name, so
            // groups with the same name in one place get the same member list.
            List<LightSort> groupLightSorts =
                    oldDaoSession.getLightSortDao()
                            .queryBuilder()
                            .where(LightSortDao.Properties.Type.eq("no_master" + placeMesh + oldGroupSort.getName()))
                            .list();
            List<Integer> deviceIDArray = new ArrayList<>();
            for (int t = 0; t < groupLightSorts.size(); t++) {
                deviceIDArray.add(groupLightSorts.get(t).getDeviceID());
            }
            groupBean.setGroupID(oldGroupSort.getMeshAddress());
            groupBean.setDisplayName(oldGroupSort.getName());
            groupBean.setShowOnHome(oldGroupSort.getIsShowOnHomeScreen());
            groupBean.setDeviceIDArray(deviceIDArray);
            groupBeanList.add(groupBean);
        }
        return groupBeanList;
    }

    private static List<SceneBean> sceneSortToSceneBean(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,String placeMesh,List<SceneSort> oldSceneSorts){
        List<SceneBean> sceneBeanList = new ArrayList<>();
        for (int i = 0; i < oldSceneSorts.size(); i++) {
            SceneBean sceneBean = new SceneBean();
            SceneSort oldSceneSort = oldSceneSorts.get(i);
            // whereOr matches light rows keyed either by the scene's display name or by
            // "CENELIGHTLIST" plus the scene ID; a row matching both keys is returned once.
            List<LightSort> sceneLightSorts =
                    oldDaoSession.getLightSortDao()
                            .queryBuilder()
                            .whereOr(LightSortDao.Properties.Type.eq("no_master" + placeMesh + oldSceneSort.getDisplayName()),
                                    LightSortDao.Properties.Type.eq("no_master" + placeMesh + "CENELIGHTLIST" + oldSceneSort.getSceneID()))
                            .list();
            List<ActionScene> ActionScenes = new ArrayList<>();
            for (int t = 0; t < sceneLightSorts.size(); t++) {
                // Light rows without a device ID produce no action, so the action list can be
                // shorter than the query result.
                if (sceneLightSorts.get(t).getDeviceID() != null) {
                    ActionScene actionScene = new ActionScene();
                    actionScene.setDeviceID(sceneLightSorts.get(t).getDeviceID());
                    // A null color is treated as 0; stored 14 maps to 1, 0 maps to 2, and 100 or
                    // any other value maps to 0.
                    switch (sceneLightSorts.get(t).getColor() == null ? 0 : sceneLightSorts.get(t).getColor()) {
                        case 14: {
                            actionScene.setColor(1);
                            break;
                        }
                        case 0: {
                            actionScene.setColor(2);
                            break;
                        }
                        case 100: {
                            actionScene.setColor(0);
                            break;
                        }
                        default: {
                            actionScene.setColor(0);
                            break;
                        }
                    }
                    // A null on/off flag is treated as off.
                    actionScene.setBulbIsOn(sceneLightSorts.get(t).getSceneONorOFF() == null ? false : sceneLightSorts.get(t).getSceneONorOFF());
                    // A null brightness becomes 10, which falls to the default; 100 maps to level
                    // 0, 61 to 1, 23 to 2, 11 to 3, and any other value to 0, so stored 23 yields
                    // 2.
                    switch (sceneLightSorts.get(t).getBrightness() == null ? 10 : sceneLightSorts.get(t).getBrightness()) {
                        case 100: {
                            actionScene.setBr30(0);
                            break;
                        }
                        case 61: {
                            actionScene.setBr30(1);
                            break;
                        }
                        case 23: {
                            actionScene.setBr30(2);
                            break;
                        }
                        case 11: {
                            actionScene.setBr30(3);
                            break;
                        }
                        default: {
                            actionScene.setBr30(0);
                            break;
                        }
                    }
                    // The raw brightness is kept alongside the level, again with null read as 10.
                    actionScene.setBright(sceneLightSorts.get(t).getBrightness() == null ? 10 : sceneLightSorts.get(t).getBrightness());
                    // A null fade is read as 0.
                    actionScene.setFade(sceneLightSorts.get(t).getSceneFade() == null ? 0 : sceneLightSorts.get(t).getSceneFade());
                    ActionScenes.add(actionScene);
                }
            }
            sceneBean.setSceneID(oldSceneSort.getSceneID());
            sceneBean.setDisplayName(oldSceneSort.getDisplayName());
            sceneBean.setShowOnHome(oldSceneSort.getShowOnHome());
            // isReal is true only when the stored value is exactly 1; null or any other number
            // gives false.
            sceneBean.setIsReal(oldSceneSort.getIsReal() != null && oldSceneSort.getIsReal() == 1);
            sceneBean.setSceneType(oldSceneSort.getSceneType());
            sceneBean.setActionArray(ActionScenes);
            sceneBeanList.add(sceneBean);
        }
        return sceneBeanList;
    }

    private static List<ScheduleBean> scheduleSortToScheduleBean(com.ge.daldemex.database.olddatabase.DaoSession oldDaoSession,String placeMesh,List<ScheduleSort> oldScheduleSorts){
        List<ScheduleBean> scheduleBeanList = new ArrayList<>();
        for (int i = 0; i < oldScheduleSorts.size(); i++) {
            ScheduleBean scheduleBean = new ScheduleBean();
            ScheduleSort oldScheduleSort = oldScheduleSorts.get(i);
            // The two conditions in where are combined with AND, so only items under this place's
            // key that also carry this schedule's ID are returned.
            List<ScheduleItemSort> scheduleItemList =
                    oldDaoSession.getScheduleItemSortDao()
                            .queryBuilder()
                            .where(ScheduleItemSortDao.Properties.Type.eq("no_master" + placeMesh + "SCHEDULE_ITEM"),
                                    ScheduleItemSortDao.Properties.ScheduleId.eq(oldScheduleSort.getScheduleId()))
                            .list();
            TriggerBean triggerBean = new TriggerBean();
            List<ActionBean> actionBeanList = new ArrayList<>();
            for (int t = 0; t < scheduleItemList.size(); t++) {
                ActionBean actionBean;
                ScheduleItemSort scheduleItemSort = scheduleItemList.get(t);
                // intValue on a null item type throws, which ends the whole transfer in the outer
                // catch; items whose type is neither 1 nor 0 are skipped.
                if (scheduleItemSort.getItemType().intValue() == 1) {
                    GroupActionBean groupActionBean = new GroupActionBean();
                    groupActionBean.setTriggerType(1);
                    // Start IDs are scheduleId + 50 and end IDs are 151 - scheduleId; for schedule
                    // ID 3 that gives 53 and 148, and the timer IDs take the same values.
                    groupActionBean.setStartActionID(scheduleItemSort.getScheduleId().intValue() + 50);
                    groupActionBean.setEndActionID(151 - scheduleItemSort.getScheduleId().intValue());
                    groupActionBean.setStartTimerID(scheduleItemSort.getScheduleId().intValue() + 50);
                    groupActionBean.setEndTimerID(151 - scheduleItemSort.getScheduleId().intValue());
                    actionBean = groupActionBean;
                    actionBeanList.add(actionBean);
                } else if (scheduleItemSort.getItemType().intValue() == 0) {
                    SceneActionBean sceneActionBean = new SceneActionBean();
                    // The item's own ID becomes the scene ID, and the time ID uses the same
                    // scheduleId + 50 rule as a group action's start ID.
                    sceneActionBean.setSceneID(scheduleItemSort.getScheduleItemId());
                    sceneActionBean.setTimeID(scheduleItemSort.getScheduleId().intValue() + 50);
                    sceneActionBean.setTriggerType(0);
                    actionBean = sceneActionBean;
                    actionBeanList.add(actionBean);
                }
            }
            // Trigger type 1 takes the group work days and on/off times, type 0 takes the scene
            // work day and time with no end time, and any other type leaves the trigger fields
            // unset.
            if (oldScheduleSort.getTriggerType().intValue() == 1) {
                triggerBean.setCyc(oldScheduleSort.getGroupWorkDay());
                triggerBean.setStartTime(oldScheduleSort.getGroupTurnOnTime());
                triggerBean.setEndTime(oldScheduleSort.getGroupTurnOffTime());
            } else if (oldScheduleSort.getTriggerType().intValue() == 0) {
                triggerBean.setCyc(oldScheduleSort.getSceneWorkDay());
                triggerBean.setStartTime(oldScheduleSort.getSceneWorkTime());
                triggerBean.setEndTime(null);
            }
            // Only the first converted item becomes the trigger's action; with no items the action
            // is left unset.
            if (actionBeanList.size() != 0) {
                triggerBean.setAction(actionBeanList.get(0));
            }
            scheduleBean.setScheduleID(oldScheduleSort.getScheduleId());
            scheduleBean.setName(oldScheduleSort.getName());
            scheduleBean.setTriggerType(oldScheduleSort.getTriggerType());
            // The schedule's enabled flag is stored as its state.
            scheduleBean.setState(oldScheduleSort.getIsEnable());
            scheduleBean.setTrigger(triggerBean);
            scheduleBeanList.add(scheduleBean);
        }
        return scheduleBeanList;
    }

    /**
     * Returns the session opened in the constructor, so all callers share one connection.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

}
