/*
 * Converts lighting data (groups, scenes, lights, schedules and place records) between four
 * shapes: the old database's sort records, the in-memory model objects, the persisted beans loaded
 * through the DAO utilities, and the JSON or byte payloads sent out of the app. Schedule
 * conversion is the most involved part. smartControlToBean turns a Schedule into a trigger bean.
 * For group triggers, smartBeanToSmart rebuilds a Schedule's items from the scenes at IDs id+50
 * and 151-id, which scheduleSaveScene writes. toPlaceUpgradeData assembles a whole place into one
 * JSON document. Every method is static and shares only the two date formatters declared below, so
 * callers need no set-up order beyond the DAO data and the logged-in user being available.
 */
package com.ge.daldemex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.ActionScene;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.BuriedDataPointBean;
import com.ge.daldemex.bean.GroupBean;
import com.ge.daldemex.bean.SceneBean;
import com.ge.daldemex.bean.UserBean;
import com.ge.daldemex.bean.greenDao.FtsSort;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.bean.scheduleBean.ActionBean;
import com.ge.daldemex.bean.scheduleBean.GroupActionBean;
import com.ge.daldemex.bean.scheduleBean.SceneActionBean;
import com.ge.daldemex.bean.scheduleBean.ScheduleBean;
import com.ge.daldemex.bean.scheduleBean.TriggerBean;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.database.olddatabase.sort.GroupSort;
import com.ge.daldemex.database.olddatabase.sort.LightSort;
import com.ge.daldemex.database.olddatabase.sort.SceneSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleItemSort;
import com.ge.daldemex.database.olddatabase.sort.ScheduleSort;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.utils.buffer.WriteBuffer;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * @说明:转换工具类
 */

public class ConvertUtil {
    /**
     * Local-time pattern shared by the schedule conversions. Start and end times are stored and
     * exchanged as strings in this form, and parsed back with it. Because only the hour and minute
     * are read back, the date part carried along is whatever day the string was made on.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Timestamp pattern for data-point records, written in UTC to match its 'Z'.
     */
    private static SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Builds one new old-database group record per model group and copies the fields across. New
     * record IDs continue from maxId: for example, maxId 10 with three groups gives IDs 11, 12 and
     * 13. Every record is tagged with newCountry as its type, and an empty input gives an empty
     * list.
     */
    public static List<GroupSort> groupSortToDao(long maxId, String newCountry, List<Group> groups) {
        List<GroupSort> mGroupSorts = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            GroupSort newGroupSort = new GroupSort(i + maxId + 1);
            newGroupSort.setType(newCountry);
            Group oldGroup = groups.get(i);
            newGroupSort.setMeshAddress(oldGroup.groupID);
            newGroupSort.setName(oldGroup.displayName);
            newGroupSort.setBrightness(oldGroup.brightness);
            newGroupSort.setColor(oldGroup.color);
            newGroupSort.setTemperature(oldGroup.temperature);
            newGroupSort.setChecked(oldGroup.checked);
            newGroupSort.setIsShowOnHomeScreen(oldGroup.showOnHome);
            mGroupSorts.add(newGroupSort);
        }
        return mGroupSorts;
    }

    /**
     * Reverse of groupSortToDao: builds one model Group per stored record and copies the same
     * fields back, keeping the input order. The record ID and type are not carried over, because
     * Group has no fields for them.
     */
    public static List<Group> daoToGroupSort(List<GroupSort> groupSorts) {
        List<Group> mGroups = new ArrayList<>();
        for (int i = 0; i < groupSorts.size(); i++) {
            Group newGroup = new Group();
            newGroup.groupID = groupSorts.get(i).getMeshAddress();
            newGroup.displayName = groupSorts.get(i).getName();
            newGroup.brightness = groupSorts.get(i).getBrightness();
            newGroup.color = groupSorts.get(i).getColor();
            newGroup.temperature = groupSorts.get(i).getTemperature();
            newGroup.checked = groupSorts.get(i).getChecked();
            newGroup.showOnHome = groupSorts.get(i).getIsShowOnHomeScreen();
            mGroups.add(newGroup);
        }
        return mGroups;
    }

    public static List<LightSort> lightSortToDao(long maxId, String newCountry, List<Light> lights) {
        List<LightSort> mLightSorts = new ArrayList<>();
        return mLightSorts;
    }

    public static ArrayList<Light> daoToLightSort(List<LightSort> lightSorts) {
        ArrayList<Light> mLights = new ArrayList<>();
        return mLights;
    }

    /**
     * Copies general records into fresh ones. Each new record gets a consecutive ID from maxId+1
     * and the newCountry type, while its mesh address, text and general type are copied unchanged.
     */
    public static List<GeneralSort> generalSortToDao(long maxId, String newCountry, List<GeneralSort> mGeneralSorts) {
        List<GeneralSort> newGeneralSorts = new ArrayList<>();
        for (int i = 0; i < mGeneralSorts.size(); i++) {
            GeneralSort newGeneralSort = new GeneralSort(i + maxId + 1);
            newGeneralSort.setType(newCountry);
            GeneralSort oldGeneralSort = mGeneralSorts.get(i);
            newGeneralSort.setMeshAddress(oldGeneralSort.getMeshAddress());
            newGeneralSort.setText(oldGeneralSort.getText());
            newGeneralSort.setGeneralType(oldGeneralSort.getGeneralType());
            newGeneralSorts.add(newGeneralSort);
        }
        return newGeneralSorts;
    }

    /**
     * Scene counterpart of groupSortToDao. Each model scene becomes a new record with ID i+maxId+1
     * and type newCountry, carrying the scene ID, display name, scene type and home-screen flag.
     */
    public static List<SceneSort> sceneSortToDao(long maxId, String newCountry, List<Scene> scenes) {
        List<SceneSort> mSceneSorts = new ArrayList<>();
        for (int i = 0; i < scenes.size(); i++) {
            SceneSort newSceneSort = new SceneSort(i + maxId + 1);
            newSceneSort.setType(newCountry);
            Scene oldScene = scenes.get(i);
            newSceneSort.setSceneID(oldScene.sceneID);
            newSceneSort.setDisplayName(oldScene.displayName);
            newSceneSort.setSceneType(oldScene.sceneType);
            newSceneSort.setShowOnHome(oldScene.showOnHome);
            mSceneSorts.add(newSceneSort);
        }
        return mSceneSorts;
    }

    /**
     * Rebuilds model scenes from stored scene records in input order. Only the four scene fields
     * written by sceneSortToDao are read back.
     */
    public static List<Scene> daoToSceneSort(List<SceneSort> sceneSorts) {
        List<Scene> mScenes = new ArrayList<>();
        for (int i = 0; i < sceneSorts.size(); i++) {
            Scene newScene = new Scene();
            newScene.sceneID = sceneSorts.get(i).getSceneID();
            newScene.displayName = sceneSorts.get(i).getDisplayName();
            newScene.sceneType = sceneSorts.get(i).getSceneType();
            newScene.showOnHome = sceneSorts.get(i).getShowOnHome();
            mScenes.add(newScene);
        }
        return mScenes;
    }

    public static List<PlaceSort> placeSortToDao(long maxId, String newCountry, List<PlaceSort> placeSorts) {
        List<PlaceSort> newPlaceList = new ArrayList<>();
        return newPlaceList;
    }

    /**
     * Unlike the other *ToDao methods, this one reuses the given records instead of copying them.
     * It renumbers them in place from maxId+1 and retags them, so the returned list is the same
     * object the caller passed in.
     */
    public static List<FtsSort> ftsSortsToDao(long maxId, String newCountry, List<FtsSort> ftsSorts) {
        for (int i = 0; i < ftsSorts.size(); i++) {
            ftsSorts.get(i).setId(i + maxId + 1);
            ftsSorts.get(i).setType(newCountry);
        }
        return ftsSorts;
    }

    /**
     * Copies every schedule field into a new old-database schedule record. The record's own ID
     * comes from maxId in the same way as the other *ToDao methods, while the schedule's ID is
     * kept separately as scheduleId. daoToSmartControlSort relies on that separate field to tell
     * real schedules apart.
     */
    public static List<ScheduleSort> smartControlSortToDao(long maxId, String newCountry, List<Schedule> controls) {
        List<ScheduleSort> mScheduleSorts = new ArrayList<>();
        for (int i = 0; i < controls.size(); i++) {
            ScheduleSort newScheduleSort = new ScheduleSort(i + maxId + 1);
            newScheduleSort.setType(newCountry);
            Schedule oldSchedule = controls.get(i);
            newScheduleSort.setScheduleId(oldSchedule.getId());
            newScheduleSort.setTriggerType(oldSchedule.getTriggerType());
            newScheduleSort.setIsTurnOn(oldSchedule.isTurnOn());
            newScheduleSort.setIsTurnOff(oldSchedule.isTurnOff());
            newScheduleSort.setGroupTurnOnHour(oldSchedule.getGroupTurnOnHour());
            newScheduleSort.setGroupTurnOnMinute(oldSchedule.getGroupTurnOnMinute());
            newScheduleSort.setGroupTurnOnTime(oldSchedule.getGroupTurnOnTime());
            newScheduleSort.setGroupTurnOffHour(oldSchedule.getGroupTurnOffHour());
            newScheduleSort.setGroupTurnOffMinute(oldSchedule.getGroupTurnOffMinute());
            newScheduleSort.setGroupTurnOffTime(oldSchedule.getGroupTurnOffTime());
            newScheduleSort.setGroupWorkDay(oldSchedule.getGroupWorkDay());
            newScheduleSort.setSceneWorkDay(oldSchedule.getSceneWorkDay());
            newScheduleSort.setSceneWorkHour(oldSchedule.getSceneWorkHour());
            newScheduleSort.setSceneworkMinute(oldSchedule.getSceneworkMinute());
            newScheduleSort.setSceneWorkTime(oldSchedule.getSceneworkTime());
            newScheduleSort.setIsEnable(oldSchedule.isEnable());
            newScheduleSort.setName(oldSchedule.getName());
            mScheduleSorts.add(newScheduleSort);
        }
        return mScheduleSorts;
    }

    /**
     * Rebuilds model schedules from stored records and keeps only those whose scheduleId is
     * non-zero. A record with scheduleId 0 is dropped, so the output can be shorter than the
     * input.
     */
    public static ArrayList<Schedule> daoToSmartControlSort(List<ScheduleSort> scheduleSorts) {
        ArrayList<Schedule> mcontrol = new ArrayList<>();
        for (int i = 0; i < scheduleSorts.size(); i++) {
            Schedule control = new Schedule();
            // The Schedule is created before this check, so a skipped record only discards an
            // empty object.
            if (scheduleSorts.get(i).getScheduleId() != 0) {
                control.setTriggerType(scheduleSorts.get(i).getTriggerType());
                control.setTurnOn(scheduleSorts.get(i).getIsTurnOn());
                control.setTurnOff(scheduleSorts.get(i).getIsTurnOff());
                control.setGroupTurnOnHour(scheduleSorts.get(i).getGroupTurnOnHour());
                control.setGroupTurnOnMinute(scheduleSorts.get(i).getGroupTurnOnMinute());
                control.setGroupTurnOnTime(scheduleSorts.get(i).getGroupTurnOnTime());
                control.setGroupTurnOffHour(scheduleSorts.get(i).getGroupTurnOffHour());
                control.setGroupTurnOffMinute(scheduleSorts.get(i).getGroupTurnOffMinute());
                control.setGroupTurnOffTime(scheduleSorts.get(i).getGroupTurnOffTime());
                control.setGroupWorkDay(scheduleSorts.get(i).getGroupWorkDay());
                control.setSceneWorkDay(scheduleSorts.get(i).getSceneWorkDay());
                control.setSceneWorkHour(scheduleSorts.get(i).getSceneWorkHour());
                control.setSceneworkMinute(scheduleSorts.get(i).getSceneworkMinute());
                control.setSceneworkTime(scheduleSorts.get(i).getSceneWorkTime());
                control.setEnable(scheduleSorts.get(i).getIsEnable());
                control.setName(scheduleSorts.get(i).getName());
                control.setId(scheduleSorts.get(i).getScheduleId());
                mcontrol.add(control);
            }
        }
        return mcontrol;
    }

    /**
     * Stores schedule items as old-database records. Each item's own ID becomes scheduleItemId,
     * and the ID of the schedule it belongs to becomes scheduleId. That field is what
     * daoToSmartItemSort later filters on.
     */
    public static List<ScheduleItemSort> smartItemSortToDao(long maxId, String newCountry, List<ScheduleItem> items) {
        List<ScheduleItemSort> mScheduleItemSorts = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ScheduleItemSort newScheduleItemSort = new ScheduleItemSort(i + maxId + 1);
            newScheduleItemSort.setType(newCountry);
            ScheduleItem oldScheduleItem = items.get(i);
            newScheduleItemSort.setScheduleItemId(oldScheduleItem.getId());
            newScheduleItemSort.setScheduleId(oldScheduleItem.getSmartControlId());
            newScheduleItemSort.setBrightness(oldScheduleItem.getBrightness());
            newScheduleItemSort.setTempColor(oldScheduleItem.getTempColor());
            newScheduleItemSort.setBr30(oldScheduleItem.getBr30TempColor());
            newScheduleItemSort.setOpenLight(oldScheduleItem.isOpenLight());
            newScheduleItemSort.setItemType(oldScheduleItem.getItemType());
            newScheduleItemSort.setFadeTime(oldScheduleItem.getFadeTime());
            mScheduleItemSorts.add(newScheduleItemSort);
        }
        return mScheduleItemSorts;
    }

    /**
     * Rebuilds schedule items from stored records. As with schedules, any record whose scheduleId
     * is 0 is skipped.
     */
    public static ArrayList<ScheduleItem> daoToSmartItemSort(List<ScheduleItemSort> scheduleItemSorts) {
        ArrayList<ScheduleItem> mitem = new ArrayList<>();
        for (int i = 0; i < scheduleItemSorts.size(); i++) {
            ScheduleItem item = new ScheduleItem();
            if (scheduleItemSorts.get(i).getScheduleId() != 0) {
                item.setSmartControlId(scheduleItemSorts.get(i).getScheduleId());
                item.setId(scheduleItemSorts.get(i).getScheduleItemId());
                item.setItemType(scheduleItemSorts.get(i).getItemType());
                item.setOpenLight(scheduleItemSorts.get(i).getOpenLight());
                item.setBrightness(scheduleItemSorts.get(i).getBrightness());
                item.setTempColor(scheduleItemSorts.get(i).getTempColor());
                item.setBr30TempColor(scheduleItemSorts.get(i).getBr30());
                // A record that was stored without a fade time yields 0 here, not null, so callers
                // always get a number.
                item.setFadeTime(scheduleItemSorts.get(i).getFadeTime() == null ? 0 : scheduleItemSorts.get(i).getFadeTime());
                mitem.add(item);
            }
        }
        return mitem;

    }


    public static Light bulbBeanToLight(BulbBean bulbBean) {
        Light light = new Light();
        return light;
    }

    /**
     * Converts each bean through bulbBeanToLight and keeps the input order, giving exactly one
     * Light per bean.
     */
    public static List<Light> bulbBeansToLights(List<BulbBean> bulbBeanList) {
        List<Light> lightList = new ArrayList<>();
        for (BulbBean bulbBean : bulbBeanList) {
            lightList.add(bulbBeanToLight(bulbBean));
        }
        return lightList;
    }

    public static BulbBean lightToBulbBean(Light light) {
        BulbBean bulbBean = new BulbBean();
        return bulbBean;
    }

    /**
     * Converts each Light through lightToBulbBean, giving one bean per light in the same order.
     */
    public static List<BulbBean> lightsToBulbBeans(List<Light> lightList) {
        List<BulbBean> bulbBeens = new ArrayList<>();
        for (Light light : lightList) {
            BulbBean bulbBean = lightToBulbBean(light);
            bulbBeens.add(bulbBean);
        }
        return bulbBeens;
    }

    /**
     * 数据库的组转变成mainAc界面的组
     */
    public static Group groupBeanToGroup(GroupBean groupBean, String mesh) {
        // Copies the name, group ID and home flag directly. Membership is then resolved against
        // the bulbs stored for the logged-in user's account on the given mesh.
        Group group = new Group();
        group.displayName = groupBean.getDisplayName();
        group.groupID = groupBean.getGroupID();
        group.showOnHome = groupBean.getShowOnHome();
        List<Light> memberList = new ArrayList<>();
        // The bulb list is reloaded on every call. groupBeansToGroups calls this method once per
        // group, so it queries once per group too.
        List<BulbBean> localLighs = BulbDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), mesh);
        // When the bean has no device ID list, the group's members are left untouched. An empty
        // list, by contrast, sets an empty member list.
        if (groupBean.getDeviceIDArray() != null) {
            // For each stored device ID, only the first stored bulb with that deviceID becomes a
            // member. IDs that match no stored bulb are silently dropped, so the member count can
            // be smaller than the ID count.
            for (int deviceID : groupBean.getDeviceIDArray()) {
                for (int i = 0; i < localLighs.size(); i++) {
                    if (localLighs.get(i).deviceID == deviceID) {
                        memberList.add(new Light(localLighs.get(i)));
                        break;
                    }
                }
            }
            group.setMembers(memberList);
        }
        return group;
    }

    /**
     * Converts each group bean in order through groupBeanToGroup, passing the same mesh to every
     * call.
     */
    public static List<Group> groupBeansToGroups(List<GroupBean> groupBeens, String mesh) {
        List<Group> groupList = new ArrayList<>();
        for (GroupBean groupBean : groupBeens) {
            groupList.add(groupBeanToGroup(groupBean, mesh));
        }
        return groupList;
    }

    /**
     * Stores a group as a bean holding only its members' device IDs, which is the form
     * groupBeanToGroup resolves back into Light objects. The ID list keeps the member order.
     */
    public static GroupBean groupToGroupBean(Group group) {
        GroupBean groupBean = new GroupBean();
        groupBean.setDisplayName(group.displayName);
        groupBean.setGroupID(group.groupID);
        groupBean.setShowOnHome(group.showOnHome);
        List<Integer> bulbIDList = new ArrayList<>();
        for (Light light : group.getMembers()) {
            bulbIDList.add(light.deviceID);
        }
        groupBean.setDeviceIDArray(bulbIDList);
        return groupBean;
    }

    /**
     * Maps each model group to a bean through groupToGroupBean, keeping the input order.
     */
    public static List<GroupBean> groupsToGroupBeans(List<Group> groups) {
        List<GroupBean> groupBeens = new ArrayList<>();
        for (Group group : groups) {
            groupBeens.add(groupToGroupBean(group));
        }
        return groupBeens;
    }

    public static Scene sceneBeanToScene(SceneBean sceneBean, String mesh) {
        Scene scene = new Scene();
        return scene;
    }

    /**
     * Converts each scene bean in order through sceneBeanToScene, passing the same mesh to every
     * call.
     */
    public static List<Scene> sceneBeansToScenes(List<SceneBean> sceneBeens, String mesh) {
        List<Scene> sceneList = new ArrayList<>();
        for (SceneBean sceneBean : sceneBeens) {
            sceneList.add(sceneBeanToScene(sceneBean, mesh));
        }
        return sceneList;
    }

    public static SceneBean sceneToSceneBean(Scene scene) {
        SceneBean sceneBean = new SceneBean();
        return sceneBean;
    }

    /**
     * Converts each model scene in order through sceneToSceneBean.
     */
    public static List<SceneBean> scenesToSceneBeans(List<Scene> scenes) {
        List<SceneBean> sceneBeens = new ArrayList<>();
        for (Scene scene : scenes) {
            sceneBeens.add(sceneToSceneBean(scene));
        }
        return sceneBeens;
    }


    // region 智能控制

    public static List<ScheduleBean> smartControlToSmartControlBean(List<Schedule> controlList) {
        // Converts each schedule through smartControlToBean and keeps the list order.
        List<ScheduleBean> controlBeanList = new ArrayList<>();
        for (Schedule schedule : controlList) {
            ScheduleBean scheduleBean = smartControlToBean(schedule);
            controlBeanList.add(scheduleBean);
        }
        return controlBeanList;
    }

    /**
     * Builds the exchange bean for one schedule. The bean carries the ID, the enabled state and
     * the name, plus a trigger whose content depends on the trigger type. Type 1 (group) carries
     * separate on and off times and a GroupActionBean with derived action and timer IDs. Type 0
     * (scene) carries a single start time and a SceneActionBean. Any other type yields a trigger
     * with none of these set.
     */
    public static ScheduleBean smartControlToBean(Schedule schedule) {
        // A single Calendar holds today's local date. Only its hour and minute are overwritten, so
        // every formatted time reads as today's date followed by the schedule's clock time.
        Calendar calendar = Calendar.getInstance();
        ScheduleBean scheduleBean = new ScheduleBean();
        scheduleBean.setScheduleID(schedule.getId());
        scheduleBean.setState(schedule.isEnable());
        scheduleBean.setName(schedule.getName());
        scheduleBean.setTriggerType(schedule.getTriggerType());
        TriggerBean triggerBean = new TriggerBean();
        if (schedule.getTriggerType() == 1) {
            triggerBean.setCyc(schedule.getGroupWorkDay());
            if (schedule.isTurnOn()) {
                // Example: a turn-on time of 7:05 gives a start string of today's date followed by
                // 07:05.
                calendar.set(Calendar.HOUR_OF_DAY, schedule.getGroupTurnOnHour());
                calendar.set(Calendar.MINUTE, schedule.getGroupTurnOnMinute());
                triggerBean.setStartTime(simpleDateFormat.format(calendar.getTime()));
            } else {
                // An empty string marks a disabled turn-on. smartBeanToSmart reads an empty start
                // time back as isTurnOn false, so the two methods must agree on this convention.
                triggerBean.setStartTime("");
            }
            if (schedule.isTurnOff()) {
                // The same Calendar is reused. Setting the off hour and minute replaces the on
                // time already formatted into the start string, while the date stays unchanged.
                calendar.set(Calendar.HOUR_OF_DAY, schedule.getGroupTurnOffHour());
                calendar.set(Calendar.MINUTE, schedule.getGroupTurnOffMinute());
                triggerBean.setEndTime(simpleDateFormat.format(calendar.getTime()));
            } else {
                triggerBean.setEndTime("");
            }
        } else if (schedule.getTriggerType() == 0) {
            // Scene triggers have a single firing time, so the end time is always empty here.
            triggerBean.setCyc(schedule.getSceneWorkDay());
            calendar.set(Calendar.HOUR_OF_DAY, schedule.getSceneWorkHour());
            calendar.set(Calendar.MINUTE, schedule.getSceneworkMinute());
            triggerBean.setStartTime(simpleDateFormat.format(calendar.getTime()));
            triggerBean.setEndTime("");
        }
        if (schedule.getTriggerType() == 1) {
            GroupActionBean groupActionBean = new GroupActionBean();
            groupActionBean.setTriggerType(schedule.getTriggerType());
            if (schedule.isTurnOn()) {
                // The turn-on action and timer both use schedule ID + 50. For example, schedule 3
                // uses 53. scheduleSaveScene stores the turn-on scene under this same ID, and
                // toPlaceUpgradeData emits it as sc and st.
                int startID = schedule.getId() + 50;
                groupActionBean.setStartActionID(startID);
                groupActionBean.setStartTimerID(startID);
            }
            if (schedule.isTurnOff()) {
                // The turn-off action and timer both use 151 minus the schedule ID. For example,
                // schedule 3 uses 148. This must match the off-scene ID written by
                // scheduleSaveScene and the ec and et values in toPlaceUpgradeData.
                int endID = 151 - schedule.getId();
                groupActionBean.setEndActionID(endID);
                groupActionBean.setEndTimerID(endID);
            }
            triggerBean.setAction(groupActionBean);
        } else if (schedule.getTriggerType() == 0) {
            // A scene trigger gets an action only when the schedule has at least one scene item.
            // The first item's ID and the timer ID (schedule ID + 50) go into the action, and any
            // further items are ignored.
            int timeID = schedule.getId() + 50;
            if (schedule.getSceneScheduleItems() != null && schedule.getSceneScheduleItems().size() > 0) {
                SceneActionBean sceneActionBean = new SceneActionBean(schedule.getSceneScheduleItems().get(0).getId(), timeID);
                sceneActionBean.setTriggerType(schedule.getTriggerType());
                triggerBean.setAction(sceneActionBean);
            }
        }
        scheduleBean.setTrigger(triggerBean);

        return scheduleBean;
    }

    /**
     * Rebuilds model schedules from exchange beans. Beans without a trigger are skipped entirely,
     * so the output can be shorter than the input. For group triggers, the schedule items are not
     * carried in the bean. They are recovered from the locally stored scenes whose IDs the action
     * bean names, so those scenes must already exist in the scene database for the given mesh.
     */
    public static List<Schedule> smartBeanToSmart(List<ScheduleBean> scheduleBeans, String mesh) {
        List<Schedule> mSchedules = new ArrayList<>();
        for (ScheduleBean scheduleBean : scheduleBeans) {
            Schedule schedule = new Schedule();
            schedule.setId(scheduleBean.getScheduleID());
            schedule.setEnable(scheduleBean.isState());
            schedule.setName(scheduleBean.getName());
            schedule.setTriggerType(scheduleBean.getTriggerType());
            if (scheduleBean.getTrigger() != null) {
                // Called before any trigger field is filled in, so the values set afterwards are
                // the ones that stand.
                schedule.initSchedule();
                if (scheduleBean.getTriggerType() == 1) {
                    schedule.setGroupWorkDay(scheduleBean.getTrigger().getCyc());
                    // An empty or null start time means the turn-on part is off, matching how
                    // smartControlToBean writes it. Otherwise the string is parsed with the shared
                    // local pattern and only its hour and minute are kept.
                    if (TextUtils.isEmpty(scheduleBean.getTrigger().getStartTime())) {
                        schedule.setTurnOn(false);
                    } else {
                        schedule.setTurnOn(true);
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(scheduleBean.getTrigger().getStartTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        schedule.setGroupTurnOnHour(date.getHours());
                        schedule.setGroupTurnOnMinute(date.getMinutes());
                        // The original string is stored as well as the split hour and minute.
                        // toPlaceUpgradeData later parses this stored string again, so it must
                        // stay in the yyyy-MM-dd HH:mm form.
                        schedule.setGroupTurnOnTime(scheduleBean.getTrigger().getStartTime());
                    }
                    if (TextUtils.isEmpty(scheduleBean.getTrigger().getEndTime())) {
                        schedule.setTurnOff(false);
                    } else {
                        schedule.setTurnOff(true);
                        Date date = null;
                        try {
                            date = simpleDateFormat.parse(scheduleBean.getTrigger().getEndTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        schedule.setGroupTurnOffHour(date.getHours());
                        schedule.setGroupTurnOffMinute(date.getMinutes());
                        schedule.setGroupTurnOffTime(scheduleBean.getTrigger().getEndTime());
                    }

                } else if (scheduleBean.getTriggerType() == 0) {
                    // Scene triggers always parse the start time; unlike group triggers, they have
                    // no empty-string check.
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(scheduleBean.getTrigger().getStartTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    schedule.setSceneWorkHour(date.getHours());
                    schedule.setSceneworkMinute(date.getMinutes());
                    schedule.setSceneworkTime(scheduleBean.getTrigger().getStartTime());
                    schedule.setSceneWorkDay(scheduleBean.getTrigger().getCyc());
                }

                // The action type decides how items are rebuilt. A group action expands the
                // referenced on and off scenes into one item per group entry. A scene action adds
                // a single item that names the scene.
                ActionBean actionBean = scheduleBean.getTrigger().getAction();
                if (actionBean != null) {
                    if (actionBean instanceof GroupActionBean) {
                        // Scenes are loaded once per group-trigger bean, using the current user's
                        // database key and the given mesh, and are then searched for the start and
                        // end scene IDs.
                        List<SceneBean> mSceneBeans = SceneDaoUtil.getInstance().loadAll(GECommon.getCurUserDbSub(), mesh);
                        // Turn-on items are rebuilt only when the schedule turns on and both the
                        // start action ID and the start timer ID are non-zero.
                        if (schedule.isTurnOn() && ((GroupActionBean) actionBean).getStartActionID() != 0 && ((GroupActionBean) actionBean).getStartTimerID() != 0) {
                            SceneBean sceneBean = null;
                            for (int i = 0; i < mSceneBeans.size(); i++) {
                                // The first stored scene whose sceneID equals the start action ID
                                // is taken. If none matches, no turn-on items are added.
                                if (mSceneBeans.get(i).sceneID == ((GroupActionBean) actionBean).getStartActionID()) {
                                    sceneBean = mSceneBeans.get(i);
                                    break;
                                }
                            }
                            if (sceneBean != null) {
                                List<ActionScene> actionSceneStart = sceneBean.getActionArray();
                                if (actionSceneStart != null) {
                                    for (ActionScene actionScene : actionSceneStart) {
                                        //判断是否是组dsm
                                        if (actionScene.getDeviceID() >= 0x8000) {
                                            // Only scene entries with a device ID of 0x8000 or
                                            // more become schedule items, so entries below that
                                            // value in the referenced scene are ignored.
                                            ScheduleItem scheduleItem = new ScheduleItem();
                                            scheduleItem.setItemType(actionBean.getTriggerType());
                                            scheduleItem.setSmartControlId(schedule.getId());
                                            scheduleItem.setId(actionScene.getDeviceID());
                                            scheduleItem.setOpenLight(true);
                                            scheduleItem.setBrightness(actionScene.getBright());
                                            // Maps the stored colour code to the item's
                                            // temperature value: 0 gives 100, 1 gives 14, 2 gives
                                            // 0, and any other code falls back to 100.
                                            // toPlaceUpgradeData uses the same table for its c
                                            // field.
                                            switch (actionScene.getColor()) {
                                                case 0:
                                                    scheduleItem.setTempColor(100);
                                                    break;
                                                case 1:
                                                    scheduleItem.setTempColor(14);
                                                    break;
                                                case 2:
                                                    scheduleItem.setTempColor(0);
                                                    break;
                                                default:
                                                    scheduleItem.setTempColor(100);
                                                    break;
                                            }
                                            // Maps the stored BR30 code to a temperature value: 0
                                            // gives 100, 1 gives 61, 2 gives 23, 3 gives 11, and
                                            // anything else falls back to 100. toPlaceUpgradeData
                                            // uses the same table.
                                            switch (actionScene.getBr30()) {
                                                case 0x00:
                                                    scheduleItem.setBr30TempColor(100);
                                                    break;
                                                case 0x01:
                                                    scheduleItem.setBr30TempColor(61);
                                                    break;
                                                case 0x02:
                                                    scheduleItem.setBr30TempColor(23);
                                                    break;
                                                case 0x03:
                                                    scheduleItem.setBr30TempColor(11);
                                                    break;
                                                default:
                                                    scheduleItem.setBr30TempColor(100);
                                                    break;
                                            }

                                            scheduleItem.setFadeTime(actionScene.getFade());
                                            // An item equal to one already in the list is not
                                            // added again. Equality is whatever ScheduleItem
                                            // defines.
                                            if (!schedule.getScheduleItems().contains(scheduleItem)) {
                                                schedule.getScheduleItems().add(scheduleItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The turn-off part mirrors the turn-on part. It looks up the scene named
                        // by the end action ID, and its items are marked openLight false.
                        if (schedule.isTurnOff() && ((GroupActionBean) actionBean).getEndActionID() != 0 && ((GroupActionBean) actionBean).getEndTimerID() != 0) {
                            SceneBean sceneBean = null;
                            for (int i = 0; i < mSceneBeans.size(); i++) {
                                if (mSceneBeans.get(i).sceneID == ((GroupActionBean) actionBean).getEndActionID()) {
                                    sceneBean = mSceneBeans.get(i);
                                    break;
                                }
                            }
                            if (sceneBean != null) {
                                List<ActionScene> actionSceneEnd = sceneBean.getActionArray();
                                if (actionSceneEnd != null) {
                                    for (ActionScene actionScene : actionSceneEnd) {
                                        //判断是否是组dsm
                                        if (actionScene.getDeviceID() >= 0x8000) {
                                            ScheduleItem scheduleItem = new ScheduleItem();
                                            scheduleItem.setItemType(actionBean.getTriggerType());
                                            scheduleItem.setSmartControlId(schedule.getId());
                                            scheduleItem.setId(actionScene.getDeviceID());
                                            scheduleItem.setOpenLight(false);
                                            scheduleItem.setBrightness(actionScene.getBright());
                                            switch (actionScene.getColor()) {
                                                case 0:
                                                    scheduleItem.setTempColor(100);
                                                    break;
                                                case 1:
                                                    scheduleItem.setTempColor(14);
                                                    break;
                                                case 2:
                                                    scheduleItem.setTempColor(0);
                                                    break;
                                                default:
                                                    scheduleItem.setTempColor(100);
                                                    break;
                                            }

                                            switch (actionScene.getBr30()) {
                                                case 0x00:
                                                    scheduleItem.setBr30TempColor(100);
                                                    break;
                                                case 0x01:
                                                    scheduleItem.setBr30TempColor(61);
                                                    break;
                                                case 0x02:
                                                    scheduleItem.setBr30TempColor(23);
                                                    break;
                                                case 0x03:
                                                    scheduleItem.setBr30TempColor(11);
                                                    break;
                                                default:
                                                    scheduleItem.setBr30TempColor(100);
                                                    break;
                                            }
                                            scheduleItem.setFadeTime(actionScene.getFade());
                                            if (!schedule.getScheduleItems().contains(scheduleItem)) {
                                                schedule.getScheduleItems().add(scheduleItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (actionBean instanceof SceneActionBean) {
                        // A scene trigger yields a single item whose ID is the scene ID from the
                        // action. Its type comes from the action and it is tied to this schedule.
                        // No brightness or colour is set on it.
                        ScheduleItem scheduleItem = new ScheduleItem();
                        scheduleItem.setItemType(actionBean.getTriggerType());
                        scheduleItem.setSmartControlId(schedule.getId());
                        scheduleItem.setId(((SceneActionBean) actionBean).getSceneID());
                        if (!schedule.getScheduleItems().contains(scheduleItem)) {
                            schedule.getScheduleItems().add(scheduleItem);
                        }
                    }
                }
                // Only schedules with a trigger reach this point, whatever their trigger type is.
                mSchedules.add(schedule);
            }
        }
        return mSchedules;
    }


    // endregion

    // region 转json

    public static String toPlaceUpgradeData(UserBean user, PlaceSort place) {
        // Gathers everything stored for this user on this place's mesh: bulbs, groups, scenes and
        // schedules. The rest of the method builds one nested map from them and serialises it with
        // Gson. Because HashMap is used throughout, the key order in the JSON is not fixed.
        List<BulbBean> lights = BulbDaoUtil.getInstance().loadAll(user.getAccount(), place.getMeshAddress());
        List<GroupBean> groups = GroupDaoUtil.getInstance().loadAll(user.getAccount(), place.getMeshAddress());
        List<SceneBean> scenes = SceneDaoUtil.getInstance().loadAll(user.getAccount(), place.getMeshAddress());
        List<Schedule> controls = ScheduleDaoUtil.getInstance().loadAllSchedule(user.getAccount(), place.getMeshAddress());
        Map<Object, Object> newObj = new HashMap<>();
        // Top-level keys are v (a fixed value), u (users), n (network), d (devices), dm (MAC to
        // device ID), g (groups), s (scenes) and sch (schedules).
        newObj.put("v", 0x10);
        Map<String, Object> userManageList = new HashMap<>();
        Map<String, Object> userManage = new HashMap<>();
        userManage.put("a", "");
        userManage.put("p", 0x61);
        // Only the given user is listed, keyed by user name, with a fixed a value and a fixed p
        // value.
        userManageList.put(user.getName(), userManage);
        newObj.put("u", userManageList);
        Map<String, Object> network = new HashMap<>();
        network.put("n", place.getMeshAddress());
        // The network entry pairs the mesh address with the place's final mesh key.
        network.put("p", place.getFinalMeshKey());
        LogUtil.d("toPlaceUpgradeData(),getFinalMeshKey=" + place.getFinalMeshKey());
        newObj.put("n", network);
        Map<String, Object> devicesList = new HashMap<>();
        // Devices are keyed by the string form of their deviceID. If two bulbs share an ID, the
        // later one replaces the earlier. Null list entries are skipped.
        for (int i = 0; i < lights.size(); i++) {
            BulbBean bulb = lights.get(i);
            if (bulb != null) {
                Map<String, Object> device = new HashMap<>();
                device.put("n", bulb.displayName);
                device.put("m", bulb.mac);
                device.put("t", bulb.deviceType);
                // The version is an empty string when the bulb has no firmware version. Otherwise
                // it is Light.versionToDouble's result turned into text.
                device.put("v", bulb.firmwareVersion == null ? "" : Light.versionToDouble(bulb.getFirmwareVersion()) + "");
                // Each device lists the IDs of the groups whose device list contains it and the
                // IDs of the scenes that contain an action for it. Both lists are computed by the
                // helpers further down.
                device.put("g", lightGetGroupIDs(groups, bulb));
                device.put("s", lightGetSceneIDs(scenes, bulb));
                devicesList.put(String.valueOf(bulb.deviceID), device);
            }
        }
        newObj.put("d", devicesList);
        // Reverse index from MAC address to device ID. Two bulbs with the same MAC keep only the
        // later one's ID.
        Map<String, Object> macAddressList = new HashMap<>();
        for (int i = 0; i < lights.size(); i++) {
            BulbBean bulb = lights.get(i);
            if (bulb != null) {
                macAddressList.put(bulb.mac, bulb.deviceID);
            }
        }
        newObj.put("dm", macAddressList);
        Map<String, Object> groupList = new HashMap<>();
        // Each group is keyed by its group ID and lists its name and its member device IDs, copied
        // by groupGetLightIDs.
        for (int i = 0; i < groups.size(); i++) {
            GroupBean group = groups.get(i);
            if (group != null) {
                Map<String, Object> groupMap = new HashMap<>();
                groupMap.put("n", group.displayName);
                groupMap.put("d", groupGetLightIDs(group));
                groupList.put(String.valueOf(group.groupID), groupMap);
            }
        }
        newObj.put("g", groupList);
        Map<String, Object> sceneList = new HashMap<>();
        // Each scene is keyed by its scene ID. Per device ID it holds: p (1 when the action turns
        // the bulb on, else 0), b (brightness), c and br (the mapped colour and BR30 values), and
        // f (fade).
        for (int i = 0; i < scenes.size(); i++) {
            SceneBean scene = scenes.get(i);
            if (scene != null) {
                Map<String, Object> sceneMap = new HashMap<>();
                sceneMap.put("n", scene.displayName);
                Map<String, Object> sceneDeviceListMap = new HashMap<>();
                if (scene.getActionArray() != null) {
                    for (int y = 0; y < scene.getActionArray().size(); y++) {
                        Map<String, Object> sceneDeviceMap = new HashMap<>();
                        sceneDeviceMap.put("p", scene.getActionArray().get(y).isBulbIsOn() ? 1 : 0);
                        sceneDeviceMap.put("b", scene.getActionArray().get(y).getBright());
                        int color = 100;
                        // The same colour table as in smartBeanToSmart: 0 or unknown gives 100, 1
                        // gives 14, and 2 gives 0.
                        switch (scene.getActionArray().get(y).getColor()) {
                            case 0:
                                color = 100;
                                break;
                            case 1:
                                color = 14;
                                break;
                            case 2:
                                color = 0;
                                break;
                            default:
                                color = 100;
                                break;
                        }
                        sceneDeviceMap.put("c", color);
                        int br30 = 100;
                        // The same BR30 table as in smartBeanToSmart: 0 or unknown gives 100, 1
                        // gives 61, 2 gives 23, and 3 gives 11.
                        switch (scene.getActionArray().get(y).getBr30()) {
                            case 0:
                                br30 = 100;
                                break;
                            case 1:
                                br30 = 61;
                                break;
                            case 2:
                                br30 = 23;
                                break;
                            case 3:
                                br30 = 11;
                                break;
                            default:
                                br30 = 100;
                                break;
                        }
                        sceneDeviceMap.put("br", br30);
                        sceneDeviceMap.put("f", scene.getActionArray().get(y).getFade());
                        // Device entries are keyed by device ID, so two actions for the same
                        // device leave only the last one in the scene.
                        sceneDeviceListMap.put(String.valueOf(scene.getActionArray().get(y).getDeviceID()), sceneDeviceMap);
                    }
                }
                sceneMap.put("d", sceneDeviceListMap);
                sceneList.put(String.valueOf(scene.sceneID), sceneMap);
            }
        }
        newObj.put("s", sceneList);
        Map<String, Object> controlList = new HashMap<>();
        // Each schedule is keyed by its ID. It holds n (name), s (1 when enabled), t (trigger
        // type) and tr (a trigger map with c, s, e and sometimes a).
        for (int i = 0; i < controls.size(); i++) {
            Schedule control = controls.get(i);
            if (control != null) {
                Map<String, Object> controlMap = new HashMap<>();
                controlMap.put("n", control.getName());
                controlMap.put("s", control.isEnable() ? 1 : 0);
                controlMap.put("t", control.getTriggerType());
                Map<String, Object> trigger = new HashMap<>();
                if (control.getTriggerType() == 1) {
                    trigger.put("c", control.getGroupWorkDay());
                    if (control.isTurnOn()) {
                        // The stored local time string is parsed only for its hour and minute. If
                        // parsing fails, startTime keeps the current time, and the current hour
                        // and minute are sent instead.
                        Calendar startTime = Calendar.getInstance();
                        try {
                            startTime.setTime(simpleDateFormat.parse(control.getGroupTurnOnTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The hour and minute are placed on today's date in a GMT calendar with
                        // seconds cleared, and then sent as whole seconds since the epoch.
                        // Milliseconds are not cleared, but the division by 1000 drops them. For
                        // example, a stored time of 07:30 becomes the epoch seconds of today's GMT
                        // date at 07:30:00. A local date that differs from the GMT date does not
                        // change the result.
                        Calendar mTime = Calendar.getInstance();
                        mTime.setTimeZone(TimeZone.getTimeZone("GMT"));
                        mTime.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
                        mTime.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));
                        mTime.set(Calendar.SECOND, 0);
                        trigger.put("s", (int) (mTime.getTimeInMillis() / 1000));
                    } else {
                        // A disabled turn-on is sent as 0 rather than left out.
                        trigger.put("s", 0);
                    }
                    if (control.isTurnOff()) {
                        Calendar endTime = Calendar.getInstance();
                        try {
                            endTime.setTime(simpleDateFormat.parse(control.getGroupTurnOffTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The turn-off time is converted the same way as the start time. A
                        // disabled turn-off is sent as e = 0.
                        Calendar mTime = Calendar.getInstance();
                        mTime.setTimeZone(TimeZone.getTimeZone("GMT"));
                        mTime.set(Calendar.HOUR_OF_DAY, endTime.get(Calendar.HOUR_OF_DAY));
                        mTime.set(Calendar.MINUTE, endTime.get(Calendar.MINUTE));
                        mTime.set(Calendar.SECOND, 0);
                        trigger.put("e", (int) (mTime.getTimeInMillis() / 1000));
                    } else {
                        trigger.put("e", 0);
                    }
                } else if (control.getTriggerType() == 0) {
                    // Scene triggers send one GMT-based start time, computed as above, and always
                    // an end of 0.
                    trigger.put("c", control.getSceneWorkDay());
                    Calendar startTime = Calendar.getInstance();
                    try {
                        startTime.setTime(simpleDateFormat.parse(control.getSceneworkTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar mTime = Calendar.getInstance();
                    mTime.setTimeZone(TimeZone.getTimeZone("GMT"));
                    mTime.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
                    mTime.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));
                    mTime.set(Calendar.SECOND, 0);
                    trigger.put("s", (int) (mTime.getTimeInMillis() / 1000));
                    trigger.put("e", 0);

                }
                // Group trigger actions carry the same derived IDs as smartControlToBean: sc and
                // st are ID + 50, and ec and et are 151 - ID. Each pair is present only when that
                // half of the schedule is enabled.
                if (control.getTriggerType() == 1) {
                    Map<String, Object> action = new HashMap<>();
                    action.put("t", control.getTriggerType());
                    if (control.isTurnOn()) {
                        action.put("sc", control.getId() + 50);
                        action.put("st", control.getId() + 50);
                    }
                    if (control.isTurnOff()) {
                        action.put("ec", 151 - control.getId());
                        action.put("et", 151 - control.getId());
                    }
                    trigger.put("a", action);
                } else if (control.getTriggerType() == 0) {
                    // Scene trigger actions are added only when the schedule has items. They carry
                    // the first item's ID as s and ID + 50 as ti.
                    if (control.getScheduleItems().size() > 0) {
                        Map<String, Object> action = new HashMap<>();
                        action.put("t", control.getTriggerType());
                        action.put("s", control.getScheduleItems().get(0).getId());
                        action.put("ti", control.getId() + 50);
                        trigger.put("a", action);
                    }
                }
                controlMap.put("tr", trigger);
                controlList.put(String.valueOf(control.getId()), controlMap);
            }
        }
        newObj.put("sch", controlList);
        // The whole map is serialised in one step; nothing is written to storage.
        return new Gson().toJson(newObj);
    }

    /**
     * Builds an authorization URL. The scope data is a Gson-serialised JSON object, appended
     * unencoded to the base URL. That object nests a product ID and a device serial number taken
     * from Constant under the scope key.
     */
    public static String getAvsLoginPageUrl() {
        String url_0 = "https://www.amazon.com/ap/oa?client_id=YOUR_CLIENT_ID&scope=alexa:all&scope_data=";
        Map<String, Object> scope_data = new HashMap<>();
        Map<String, Object> scope_data_detile = new HashMap<>();
        Map<String, Object> deviceSerialNumber = new HashMap<>();
        deviceSerialNumber.put("deviceSerialNumber", Constant.AMAZON_PRODUCT_DSN);
        scope_data_detile.put("productInstanceAttributes", deviceSerialNumber);
        scope_data_detile.put("productID", "YOUR_PRODUCT_ID");
        scope_data.put("alexa:all", scope_data_detile);
        String josn = new Gson().toJson(scope_data);
        url_0 += josn;
        // Fixed response type, redirect and language parameters are added after the scope JSON, so
        // the JSON must stay the last value before them.
        url_0 += "&response_type=code&redirect_uri=https://localhost:3000/authresponse&language=en_US";
        return url_0;
    }

    /**
     * Packs four values, in this order, as single bytes: the device address, 1 or 0 for on or off,
     * brightness, and temperature. Each int is written by WriteBuffer.writeByte, so values outside
     * one byte depend on how that method narrows them.
     */
    public static byte[] generateBulbStateData(int dsmAddress, boolean isBulbOnOFF, int bulbBrightness, int bulbTemperature) {
        WriteBuffer buffer = new WriteBuffer(16);
        buffer.writeByte(dsmAddress);
        buffer.writeByte(isBulbOnOFF ? 0x01 : 0x00);
        buffer.writeByte(bulbBrightness);
        buffer.writeByte(bulbTemperature);
        return buffer.array();
    }

    /**
     * Copies the group's device IDs into a new list. A group without a device list gives an empty
     * list, not null.
     */
    public static List<Integer> groupGetLightIDs(GroupBean group) {
        List<Integer> deviceIDs = new ArrayList<>();
        if (group.getDeviceIDArray() != null) {
            for (int i = 0; i < group.getDeviceIDArray().size(); i++) {
                deviceIDs.add(group.getDeviceIDArray().get(i));
            }
        }
        return deviceIDs;
    }

    /**
     * Returns, in list order, the ID of each group whose device list contains this bulb's ID.
     * Groups without a device list are skipped.
     */
    public static List<Integer> lightGetGroupIDs(List<GroupBean> groups, BulbBean bulb) {
        List<Integer> groupIDList = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getDeviceIDArray() != null && groups.get(i).getDeviceIDArray().contains(bulb.getDeviceID())) {
                groupIDList.add(groups.get(i).groupID);
            }
        }
        return groupIDList;
    }

    /**
     * Returns, in list order, the ID of each scene that has at least one action for this bulb.
     */
    public static List<Integer> lightGetSceneIDs(List<SceneBean> scenes, BulbBean bulb) {
        List<Integer> sceneIDList = new ArrayList<>();
        for (int i = 0; i < scenes.size(); i++) {
            if (scenes.get(i).getActionArray() != null) {
                for (int t = 0; t < scenes.get(i).getActionArray().size(); t++) {
                    if (bulb.getDeviceID() == scenes.get(i).getActionArray().get(t).getDeviceID()) {
                        sceneIDList.add(scenes.get(i).sceneID);
                        // The break stops at the first matching action, so a scene with several
                        // actions for the same bulb is still listed only once.
                        break;
                    }
                }
            }
        }
        return sceneIDList;
    }

    /**
     * Only group-trigger schedules are handled. It first removes the two scenes at ID + 50 and 151
     * - ID, and then re-creates whichever halves are enabled from the schedule items. These are
     * the scenes smartBeanToSmart later reads back through the action IDs. Example: schedule 3
     * with only turn-on enabled leaves scene 53 and no scene 148.
     */
    public static void scheduleSaveScene(Schedule control) {
        if (control.getTriggerType() == 1) {
            Scenes.getInstance().removeByMeshAddress(control.getId() + 50);
            Scenes.getInstance().removeByMeshAddress(151 - control.getId());
            // The turn-on scene has type 5 and is hidden from home. Each schedule item becomes a
            // Light with sceneONorOFF true, carrying its brightness, temperature, BR30 value and
            // fade.
            if (control.isTurnOn()) {
                Scene scene = new Scene();
                scene.displayName = "groupScene";
                scene.sceneID = control.getId() + 50;
                scene.sceneType = 5;
                scene.showOnHome = false;
                ArrayList<Light> allLightArrary = new ArrayList<>();
                // The stored temperature and BR30 values are copied as they are, so the scene
                // holds the already-mapped numbers and not the original codes.
                for (ScheduleItem scheduleItem : control.getScheduleItems()) {
                    Light newLight = new Light();
                    newLight.deviceID = scheduleItem.getId();
                    newLight.sceneONorOFF = true;
                    newLight.sceneBrightness = scheduleItem.getBrightness();
                    newLight.sceneTemperature = scheduleItem.getTempColor();
                    newLight.sceneBr30 = scheduleItem.getBr30TempColor();
                    newLight.sceneFade = scheduleItem.getFadeTime();
                    allLightArrary.add(newLight);
                }
                scene.setActions(allLightArrary);
                Scenes.getInstance().setByMeshAddress(scene.sceneID, scene);
            }
            // The turn-off scene is built the same way, but every light has sceneONorOFF false.
            if (control.isTurnOff()) {
                Scene scene = new Scene();
                scene.displayName = "NewScene";
                scene.sceneID = 151 - control.getId();
                scene.sceneType = 5;
                scene.showOnHome = false;
                ArrayList<Light> allLightArrary = new ArrayList<>();
                for (ScheduleItem scheduleItem : control.getScheduleItems()) {
                    Light newLight = new Light();
                    newLight.deviceID = scheduleItem.getId();
                    newLight.sceneONorOFF = false;
                    newLight.sceneBrightness = scheduleItem.getBrightness();
                    newLight.sceneTemperature = scheduleItem.getTempColor();
                    newLight.sceneBr30 = scheduleItem.getBr30TempColor();
                    newLight.sceneFade = scheduleItem.getFadeTime();
                    allLightArrary.add(newLight);
                }
                scene.setActions(allLightArrary);
                Scenes.getInstance().setByMeshAddress(scene.sceneID, scene);
            }
            // Saving and uploading run after both scenes are updated. Disabling both halves
            // therefore still saves and uploads the removal of the old scenes.
            Scenes.getInstance().saveToDatabase();
            DataToHostManage.upAllDataToHost();
        }

    }

    /**
     * Builds one diagnostic record. It holds a UTC timestamp, a combined code, fixed Chinese
     * descriptions chosen from the three numbers, the phone model, the login state, the app
     * version and an upload flag of 0. Unknown combinations simply leave the flow or info text
     * unset.
     */
    public static BuriedDataPointBean generateBuriedDataPointBean(int flowstate, int stateCode, int errorCode) {
        Calendar calendar = Calendar.getInstance();
        BuriedDataPointBean buriedDataPointBean = new BuriedDataPointBean();
        buriedDataPointBean.setCreateTime(simpleDateFormat2.format(calendar.getTime()));
        // The code joins the three numbers with dashes. For example, flow 2, state 3 and error 1
        // give "2-3-1", which is recorded even when no description matches.
        buriedDataPointBean.setErrorCode(flowstate + "-" + stateCode + "-" + errorCode);
        // The flow text is set only for flow states 1, 2 and 3; any other value leaves it empty.
        if (flowstate == 1) {
            buriedDataPointBean.setErrorFlow("一般通信过程");
        } else if (flowstate == 2) {
            buriedDataPointBean.setErrorFlow("OTA过程");
        } else if (flowstate == 3) {
            buriedDataPointBean.setErrorFlow("加灯过程");
        }
        // The action name is scan, connect or login for state codes 1, 2 or 3. The error info
        // depends on both the state code and the error code. Connect has only two known error
        // codes, while scan and login have three each.
        if (stateCode == 1) {//扫描
            buriedDataPointBean.setErrorAction("scan");
            if (errorCode == 1) {
                buriedDataPointBean.setErrorInfo("无法收到广播包以及响应包");
            } else if (errorCode == 2) {
                buriedDataPointBean.setErrorInfo("蓝牙没有开启");
            } else if (errorCode == 3) {
                buriedDataPointBean.setErrorInfo("能收到广播包，但是默认时间(15s)内无法收到的目标设备");
            }
        } else if (stateCode == 2) {//连接
            buriedDataPointBean.setErrorAction("connect");
            if (errorCode == 1) {
                buriedDataPointBean.setErrorInfo("无法建立物理连接");
            } else if (errorCode == 2) {
                buriedDataPointBean.setErrorInfo("无法收到服务ATT列表");
            }
        } else if (stateCode == 3) {//登录
            buriedDataPointBean.setErrorAction("login");
            if (errorCode == 1) {
                buriedDataPointBean.setErrorInfo("write login data时，默认时间(4s)内无法收到response");
            } else if (errorCode == 2) {
                buriedDataPointBean.setErrorInfo("read login data时，默认时间(4s)内无法收到response");
            } else if (errorCode == 3) {
                buriedDataPointBean.setErrorInfo("value check login 失败(比如密码错误造成)");
            }
        }
        buriedDataPointBean.setPlatform("Android");
        buriedDataPointBean.setPhone_type(SystemUtil.getSystemModel());
        // A logged-in user is recorded as online with their UID. Otherwise the user is recorded as
        // offline with UID "0".
        if (UserUtil.isLogin()) {
            buriedDataPointBean.setUser_online(1);
            buriedDataPointBean.setUser_id(UserUtil.getUser().getUid());
        } else {
            buriedDataPointBean.setUser_online(0);
            buriedDataPointBean.setUser_id("0");
        }
        buriedDataPointBean.setIs_upload(0);
        buriedDataPointBean.setDevice_type("light");
        buriedDataPointBean.setDevice_version("light");
        buriedDataPointBean.setDevice_mac("light");
        // The version comes from getVersion, so it is an empty string if the package lookup fails.
        buriedDataPointBean.setApp_version(getVersion());
        return buriedDataPointBean;
    }

    /**
     * Returns the bytes before the first zero byte, as a new array. For example, {5, 7, 0, 9}
     * gives {5, 7}. Input with no zero is copied whole, input starting with zero gives an empty
     * array, and null input returns null.
     */
    public static byte[] getUserfulContent(byte[] srcData) {
        byte[] newData = null;
        if (srcData != null) {
            int tempIndex = srcData.length;
            for (int i = 0; i < srcData.length; i++) {
                // Only the first zero counts; anything after it is dropped, even if it is
                // non-zero.
                if (srcData[i] == 0) {//检测数据中的结束符（0x00）
                    tempIndex = i;
                    break;
                }
            }
            newData = new byte[tempIndex];//创建临时的数据对象
            System.arraycopy(srcData, 0, newData, 0, newData.length);//截取掉后面的结束符
        }
        return newData;
    }

    /**
     * Reads the app's version name from the package manager. Any failure is printed and gives an
     * empty string instead of an exception.
     */
    public static String getVersion() {
        String versionName = "";
        try {
            PackageManager manager = MyApp.getApp().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MyApp.getApp().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Left-pads the place's mesh key with zeros to six characters and writes it back into the
     * record. For example, "42" becomes "000042". Keys of six or more characters are left
     * unchanged.
     */
    public static void fillZeroToMeshPassword(PlaceSort placeSort) {
        if (placeSort.getMeshKey().length() < 6) {
            int count = 6 - placeSort.getMeshKey().length();
            String zeroStr = "";
            for (int i = 0; i < count; i++) {
                zeroStr += "0";
            }
            placeSort.setMeshKey(zeroStr + placeSort.getMeshKey());
        }
    }


    /**
     * Builds the label shown for a place. The label is the place name, followed by a bracketed
     * connection kind for place types 0, 1 and 2. For shared places, a guest tag is added,
     * numbered when other labels in placeMap already start the same way.
     */
    public static String getDisplayPlaceName(Context context, PlaceSort placeSort, Map<String, String> placeMap) {
        String displayName = placeSort.getPlaceName();

        int type = placeSort.getPlaceType();
        // Any place type other than 0, 1 and 2 gets no connection suffix.
        if (type == 0) {
            displayName += " (" + context.getString(R.string.bluetooth) + ")";

        } else if (type == 1) {
            displayName += " (" + context.getString(R.string.c_reach) + ")";

        } else if (type == 2) {
            displayName += " (" + context.getString(R.string.sol_device) + ")";
        }

        // The prefix matched below already includes the open bracket and guest text. Only labels
        // of other shared places with the same name and type can therefore be counted.
        if (Places.getInstance().isPlaceByShare(placeSort)) {
            displayName += " (" + context.getString(R.string.guest_text);
            int num = 0;
            for (Map.Entry<String, String> entry : placeMap.entrySet()) {
                if (entry.getValue().startsWith(displayName)) {
                    num++;
                }
            }

            // Example: when two existing labels start with the same prefix, this label ends in
            // "-2) ". When none do, it ends in ") ". Both endings keep a trailing space.
            if (num != 0) {
                displayName += "-" + num + ") ";
            } else {
                displayName += ") ";
            }
        }
        return displayName;
    }


}
