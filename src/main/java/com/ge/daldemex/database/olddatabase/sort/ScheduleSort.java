/*
 * Holds one schedule as nineteen nullable values: ids, a name, enable and turn-on/turn-off flags,
 * a scene work day, hour, minute and time string, a group work day, group turn-on and turn-off
 * hours, minutes and time strings, a trigger type and a type string. Values go in through the
 * nineteen-argument constructor or the setters and come back through the getters, with no
 * checking. The numeric hour and minute fields and the matching time strings are kept side by
 * side, and nothing here keeps them in step.
 */
package com.ge.daldemex.database.olddatabase.sort;

public class ScheduleSort {

    /**
     * id is a Long and scheduleId is a separate Integer, and each is set on its own.
     */
    private Long id;
    private Integer scheduleId;
    private String name;
    private Boolean isEnable;
    /**
     * isTurnOn and isTurnOff are independent Booleans, so both may be true, both false, or null at
     * the same time.
     */
    private Boolean isTurnOn;
    private Boolean isTurnOff;
    /**
     * Capitalized field names are used unchanged by their getters and setters, for example
     * getSceneWorkDay.
     */
    private Integer SceneWorkDay;
    private Integer SceneWorkHour;
    /**
     * Spelled with a lowercase w, so its accessors are getSceneworkMinute and setSceneworkMinute.
     */
    private Integer SceneworkMinute;
    /**
     * Stored apart from SceneWorkHour and SceneworkMinute, so setting the numbers does not update
     * this string, and the reverse.
     */
    private String SceneWorkTime;
    private Integer GroupWorkDay;
    private Integer GroupTurnOnHour;
    private Integer GroupTurnOnMinute;
    /**
     * Like the scene time, this string is independent of GroupTurnOnHour and GroupTurnOnMinute.
     */
    private String GroupTurnOnTime;
    private Integer GroupTurnOffHour;
    private Integer GroupTurnOffMinute;
    /**
     * Independent of GroupTurnOffHour and GroupTurnOffMinute; a change to one is not reflected in
     * the others.
     */
    private String GroupTurnOffTime;
    private Integer triggerType;
    private String Type;

    /**
     * Leaves every field null so the object can be filled through setters.
     */
    public ScheduleSort() {
    }

    /**
     * Sets only the id, and every other field stays null.
     */
    public ScheduleSort(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name. Several neighbouring parameters share
     * a type, such as the hour and minute Integers or the time Strings, so passing them out of
     * order still compiles and silently stores swapped values.
     */
    public ScheduleSort(Long id, Integer scheduleId, String name, Boolean isEnable, Boolean isTurnOn, Boolean isTurnOff, Integer SceneWorkDay, Integer SceneWorkHour, Integer SceneworkMinute, String SceneWorkTime, Integer GroupWorkDay, Integer GroupTurnOnHour, Integer GroupTurnOnMinute, String GroupTurnOnTime, Integer GroupTurnOffHour, Integer GroupTurnOffMinute, String GroupTurnOffTime, Integer triggerType, String Type) {
        this.id = id;
        this.scheduleId = scheduleId;
        this.name = name;
        this.isEnable = isEnable;
        this.isTurnOn = isTurnOn;
        this.isTurnOff = isTurnOff;
        this.SceneWorkDay = SceneWorkDay;
        this.SceneWorkHour = SceneWorkHour;
        this.SceneworkMinute = SceneworkMinute;
        this.SceneWorkTime = SceneWorkTime;
        this.GroupWorkDay = GroupWorkDay;
        this.GroupTurnOnHour = GroupTurnOnHour;
        this.GroupTurnOnMinute = GroupTurnOnMinute;
        this.GroupTurnOnTime = GroupTurnOnTime;
        this.GroupTurnOffHour = GroupTurnOffHour;
        this.GroupTurnOffMinute = GroupTurnOffMinute;
        this.GroupTurnOffTime = GroupTurnOffTime;
        this.triggerType = triggerType;
        this.Type = Type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Boolean isEnable) {
        this.isEnable = isEnable;
    }

    public Boolean getIsTurnOn() {
        return isTurnOn;
    }

    public void setIsTurnOn(Boolean isTurnOn) {
        this.isTurnOn = isTurnOn;
    }

    public Boolean getIsTurnOff() {
        return isTurnOff;
    }

    public void setIsTurnOff(Boolean isTurnOff) {
        this.isTurnOff = isTurnOff;
    }

    public Integer getSceneWorkDay() {
        return SceneWorkDay;
    }

    public void setSceneWorkDay(Integer SceneWorkDay) {
        this.SceneWorkDay = SceneWorkDay;
    }

    public Integer getSceneWorkHour() {
        return SceneWorkHour;
    }

    public void setSceneWorkHour(Integer SceneWorkHour) {
        this.SceneWorkHour = SceneWorkHour;
    }

    /**
     * The accessor names keep the field's lowercase w.
     */
    public Integer getSceneworkMinute() {
        return SceneworkMinute;
    }

    public void setSceneworkMinute(Integer SceneworkMinute) {
        this.SceneworkMinute = SceneworkMinute;
    }

    public String getSceneWorkTime() {
        return SceneWorkTime;
    }

    public void setSceneWorkTime(String SceneWorkTime) {
        this.SceneWorkTime = SceneWorkTime;
    }

    public Integer getGroupWorkDay() {
        return GroupWorkDay;
    }

    public void setGroupWorkDay(Integer GroupWorkDay) {
        this.GroupWorkDay = GroupWorkDay;
    }

    public Integer getGroupTurnOnHour() {
        return GroupTurnOnHour;
    }

    public void setGroupTurnOnHour(Integer GroupTurnOnHour) {
        this.GroupTurnOnHour = GroupTurnOnHour;
    }

    public Integer getGroupTurnOnMinute() {
        return GroupTurnOnMinute;
    }

    public void setGroupTurnOnMinute(Integer GroupTurnOnMinute) {
        this.GroupTurnOnMinute = GroupTurnOnMinute;
    }

    public String getGroupTurnOnTime() {
        return GroupTurnOnTime;
    }

    public void setGroupTurnOnTime(String GroupTurnOnTime) {
        this.GroupTurnOnTime = GroupTurnOnTime;
    }

    public Integer getGroupTurnOffHour() {
        return GroupTurnOffHour;
    }

    public void setGroupTurnOffHour(Integer GroupTurnOffHour) {
        this.GroupTurnOffHour = GroupTurnOffHour;
    }

    public Integer getGroupTurnOffMinute() {
        return GroupTurnOffMinute;
    }

    public void setGroupTurnOffMinute(Integer GroupTurnOffMinute) {
        this.GroupTurnOffMinute = GroupTurnOffMinute;
    }

    public String getGroupTurnOffTime() {
        return GroupTurnOffTime;
    }

    public void setGroupTurnOffTime(String GroupTurnOffTime) {
        this.GroupTurnOffTime = GroupTurnOffTime;
    }

    public Integer getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(Integer triggerType) {
        this.triggerType = triggerType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
