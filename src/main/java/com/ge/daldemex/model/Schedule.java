/*
 * Models one timed lighting rule: whether it is enabled, when its scene runs, when its groups
 * switch on and off, which trigger type and trigger ids apply, and which scenes or groups it
 * drives as ScheduleItem entries. Hours and minutes are kept as ints beside text times, which
 * initSchedule fills from a shared formatter. Equality rests on the id alone, so list lookups
 * treat an edited copy as the same schedule. The scene and group item getters check entries
 * against the Scenes and Groups stores and drop targets those stores do not hold.
 */
package com.ge.daldemex.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Schedule implements Cloneable {
    /**
     * Shared by every instance; the pattern writes the seconds as a literal 00, so the text always
     * ends in :00 whatever seconds the calendar holds.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
    private int id;
    private String name;
    /**
     * Defaults give a disabled schedule whose scene runs at 08:00 and whose groups turn on at
     * 08:00 and off at 09:00; both day fields start at 0.
     */
    private boolean isEnable = false;
    private int SceneWorkDay = 0;
    private int SceneWorkHour = 8;
    private int SceneworkMinute = 0;
    /**
     * Empty until initSchedule or a setter fills it; initSchedule writes it in the form yyyy-MM-dd
     * HH:mm:00.
     */
    private String SceneworkTime = "";
    private int GroupWorkDay = 0;
    private int GroupTurnOnHour = 8;
    private int GroupTurnOnMinute = 0;
    private String GroupTurnOnTime = "";
    private int GroupTurnOffHour = 9;
    private int GroupTurnOffMinute = 0;
    private String GroupTurnOffTime = "";
    private boolean isTurnOn = false;
    private boolean isTurnOff = false;
    private int TriggerType = 1;
    private List<ScheduleItem> scheduleItems = new ArrayList<>();
    private List<Integer> triggerIDs = new ArrayList<>();

    public List<Integer> getTriggerIDs() {
        return triggerIDs;
    }

    public void setTriggerIDs(List<Integer> triggerIDs) {
        this.triggerIDs = triggerIDs;
    }

    /**
     * The parameter is an Integer, so remove(Object) runs and drops the value, not an index. The
     * id is then appended, so each id appears once and a repeated id moves to the end, e.g. [3, 5]
     * plus 3 gives [5, 3].
     */
    public void addTriggerID(Integer id) {
        triggerIDs.remove(id);
        triggerIDs.add(id);
    }

    public String getSceneworkTime() {
        return SceneworkTime;
    }

    public void setSceneworkTime(String sceneworkTime) {
        SceneworkTime = sceneworkTime;
    }

    public String getGroupTurnOnTime() {
        return GroupTurnOnTime;
    }

    public void setGroupTurnOnTime(String groupTurnOnTime) {
        GroupTurnOnTime = groupTurnOnTime;
    }

    public String getGroupTurnOffTime() {
        return GroupTurnOffTime;
    }

    public void setGroupTurnOffTime(String groupTurnOffTime) {
        GroupTurnOffTime = groupTurnOffTime;
    }

    public boolean isTurnOn() {
        return isTurnOn;
    }

    public void setTurnOn(boolean turnOn) {
        isTurnOn = turnOn;
    }

    public boolean isTurnOff() {
        return isTurnOff;
    }

    public void setTurnOff(boolean turnOff) {
        isTurnOff = turnOff;
    }

    public int getSceneWorkDay() {
        return SceneWorkDay;
    }

    public void setSceneWorkDay(int sceneWorkDay) {
        SceneWorkDay = sceneWorkDay;
    }

    public int getSceneWorkHour() {
        return SceneWorkHour;
    }

    public void setSceneWorkHour(int sceneWorkHour) {
        SceneWorkHour = sceneWorkHour;
    }

    public int getSceneworkMinute() {
        return SceneworkMinute;
    }

    public void setSceneworkMinute(int sceneworkMinute) {
        SceneworkMinute = sceneworkMinute;
    }

    public int getGroupWorkDay() {
        return GroupWorkDay;
    }

    public void setGroupWorkDay(int groupWorkDay) {
        GroupWorkDay = groupWorkDay;
    }

    public int getGroupTurnOnHour() {
        return GroupTurnOnHour;
    }

    public void setGroupTurnOnHour(int groupTurnOnHour) {
        GroupTurnOnHour = groupTurnOnHour;
    }

    public int getGroupTurnOnMinute() {
        return GroupTurnOnMinute;
    }

    public void setGroupTurnOnMinute(int groupTurnOnMinute) {
        GroupTurnOnMinute = groupTurnOnMinute;
    }

    public int getGroupTurnOffHour() {
        return GroupTurnOffHour;
    }

    public void setGroupTurnOffHour(int groupTurnOffHour) {
        GroupTurnOffHour = groupTurnOffHour;
    }

    public int getGroupTurnOffMinute() {
        return GroupTurnOffMinute;
    }

    public void setGroupTurnOffMinute(int groupTurnOffMinute) {
        GroupTurnOffMinute = groupTurnOffMinute;
    }

    public int getTriggerType() {
        return TriggerType;
    }

    public void setTriggerType(int triggerType) {
        TriggerType = triggerType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScheduleItem> getScheduleItems() {
        return scheduleItems;
    }

    public void setScheduleItems(List<ScheduleItem> scheduleItems) {
        this.scheduleItems = scheduleItems;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * Only ids are compared, so two schedules with different names or times but the same id are
     * equal; any argument that is not a Schedule falls back to identity.
     */
    public boolean equals(Object obj) {
        return obj instanceof Schedule ? ((Schedule) obj).getId() == this.getId() : super.equals(obj);
    }

    /**
     * super.clone copies every field by reference; the item list is then replaced by a fresh list
     * of item clones, so edits to the copy's items leave the original alone, while triggerIDs and
     * the other references stay shared. If cloning throws, the trace is printed and null is
     * returned.
     */
    public Schedule clone() {
        Schedule smartControl = null;
        try {
            smartControl = (Schedule) super.clone();
            smartControl.scheduleItems = new ArrayList<>();
            for (int i = 0; i < scheduleItems.size(); i++) {
                smartControl.scheduleItems.add(scheduleItems.get(i).clone());
            }
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
            smartControl = null;
        }
        return smartControl;
    }

    /**
     * Returns on the first scene-type item with the given id, and an empty item list gives false;
     * isHaveGroup does the same for group-type items.
     */
    public boolean isHaveScene(int id) {
        List<Integer> itemIds = new ArrayList<>();
        for (ScheduleItem item : scheduleItems) {
            if (item.getItemType() == ScheduleItem.SCENE_TYPE && item.getId() == id) {
                return true;
            }
        }
        return false;
    }

    public boolean isHaveGroup(int id) {
        List<Integer> itemIds = new ArrayList<>();
        for (ScheduleItem item : scheduleItems) {
            if (item.getItemType() == ScheduleItem.GROUP_TYPE && item.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item is kept only if it is a scene and Scenes still finds a scene at that mesh address,
     * so the result can be shorter than the stored list; the returned list is new but holds the
     * same item objects.
     */
    public List<ScheduleItem> getSceneScheduleItems() {
        List<ScheduleItem> curSceneNodes = new ArrayList<>();
        for (ScheduleItem item : scheduleItems) {
            if (item.getItemType() == ScheduleItem.SCENE_TYPE && Scenes.getInstance().getByMeshAddress(item.getId()) != null) {
                curSceneNodes.add(item);
            }
        }
        return curSceneNodes;
    }

    public List<ScheduleItem> getGroupScheduleItems() {
        List<ScheduleItem> curGroupNodes = new ArrayList<>();
        for (ScheduleItem item : scheduleItems) {
            if (item.getItemType() == ScheduleItem.GROUP_TYPE && Groups.getInstance().getByMeshAddress(item.getId()) != null) {
                curGroupNodes.add(item);
            }
        }
        return curGroupNodes;
    }

    /**
     * Sets only openLight on each item; isOn and isOpen keep their values.
     */
    public void setAllSmartControlItemState(boolean isOpen) {
        for (ScheduleItem item : scheduleItems) {
            item.setOpenLight(isOpen);
        }
    }

    /**
     * Resets the three run times to their defaults and builds their text from one Calendar on
     * today's date. For example, a call on any day gives today's date with 08:00:00 for both the
     * scene time and the group on time, and 09:00:00 for the off time.
     */
    public void initSchedule() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, Calendar.getInstance().get(Calendar.MINUTE) + 1);
        setSceneWorkHour(8);
        setSceneworkMinute(0);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        setSceneworkTime(simpleDateFormat.format(calendar.getTime()));
        setGroupTurnOnHour(8);
        setGroupTurnOnMinute(0);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        setGroupTurnOnTime(simpleDateFormat.format(calendar.getTime()));
        setGroupTurnOffHour(9);
        setGroupTurnOffMinute(0);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        setGroupTurnOffTime(simpleDateFormat.format(calendar.getTime()));
    }
}
