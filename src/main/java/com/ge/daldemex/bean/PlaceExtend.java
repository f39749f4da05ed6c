/*
 * Collects what is stored for one place in a Serializable aggregate: lists of bulbs, scenes,
 * groups and schedules, an FtsModel, an admin, a name, create and last-use date strings, a
 * version, an int deviceIdRecord and a placeType. The lists are held by reference, so changes made
 * through a returned list alter this object's state.
 */
package com.ge.daldemex.bean;

import com.ge.daldemex.bean.scheduleBean.ScheduleBean;

import java.io.Serializable;
import java.util.List;

public class PlaceExtend implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BulbBean> bulbsArray;
    private List<SceneBean> sceneArray;
    private List<GroupBean> groupsArray;
    private FtsModel ftsModel;
    private int deviceIdRecord;
    private AdminBean admin;
    private String placeName;
    private String createDate;
    private String lastUseDate;
    private String version;
    /**
     * placeType starts at 0 for every instance, including those made by the eight-argument
     * constructor, which does not take it.
     */
    private int placeType = 0;
    private List<ScheduleBean> schedules;


    public PlaceExtend() {
    }

    /**
     * Only eight fields are set here; deviceIdRecord stays 0, admin and version stay null, and
     * placeType keeps its initial 0. schedules comes fourth among the arguments but is assigned
     * last.
     */
    public PlaceExtend(List<BulbBean> bulbsArray, List<SceneBean> sceneArray,
                       List<GroupBean> groupsArray, List<ScheduleBean> schedules, FtsModel ftsModel, String placeName,
                       String createDate, String lastUseDate) {
        this.bulbsArray = bulbsArray;
        this.sceneArray = sceneArray;
        this.groupsArray = groupsArray;
        this.ftsModel = ftsModel;
        this.placeName = placeName;
        this.createDate = createDate;
        this.lastUseDate = lastUseDate;
        this.schedules = schedules;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public void setBulbsArray(List<BulbBean> bulbsArray) {
        this.bulbsArray = bulbsArray;
    }

    public List<BulbBean> getBulbsArray() {
        return bulbsArray;
    }

    public void setSceneArray(List<SceneBean> sceneArray) {
        this.sceneArray = sceneArray;
    }

    public List<SceneBean> getSceneArray() {
        return sceneArray;
    }

    public void setGroupsArray(List<GroupBean> groupsArray) {
        this.groupsArray = groupsArray;
    }

    public List<GroupBean> getGroupsArray() {
        return groupsArray;
    }

    public void setFtsModel(FtsModel ftsModel) {
        this.ftsModel = ftsModel;
    }

    public FtsModel getFtsModel() {
        return ftsModel;
    }

    /**
     * The accessors are named AdminBean while the field is admin, so tools that read bean
     * properties see adminBean and tools that read fields see admin.
     */
    public void setAdminBean(AdminBean admin) {
        this.admin = admin;
    }

    public AdminBean getAdminBean() {
        return this.admin;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLastUseDate() {
        return this.lastUseDate;
    }

    /**
     * Stored as given; nothing here checks deviceIdRecord against the ids in bulbsArray.
     */
    public void setDeviceIdRecord(int deviceIdRecord) {
        this.deviceIdRecord = deviceIdRecord;
    }

    public int getDeviceIdRecord() {
        return this.deviceIdRecord;
    }

    public List<ScheduleBean> getSchedules() {
        return this.schedules;
    }

    /**
     * setSchedules replaces the whole list reference rather than merging it with the previous
     * list.
     */
    public void setSchedules(List<ScheduleBean> schedules) {
        this.schedules = schedules;
    }
}
