/*
 * Holds one record as a flat Serializable bean: four error strings (code, flow, action, info), a
 * free extend string, platform, phone and user context, the device type, version and mac, the app
 * version and an is_upload int. databaseSub and id are marked GsonTransient, unlike the rest, and
 * PostBuriedDataPointBean carries an instance as its data field. State is set either through the
 * eighteen-argument constructor or through one setter per field.
 */
package com.ge.daldemex.bean;

import com.ge.daldemex.utils.GsonUtil;

import java.io.Serializable;

public class BuriedDataPointBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @GsonUtil.GsonTransient
    private String databaseSub;
    @GsonUtil.GsonTransient
    private Long id;
    //创建时间
    private String createTime;

    private String errorCode;
    private String errorFlow;
    private String errorAction;
    private String errorInfo;

    private String extend;
    private String platform;
    /**
     * The snake_case fields have no SerializedName, so under Gson's default naming their JSON keys
     * are exactly these names, and the getters and setters keep the underscores to match.
     */
    private String phone_type;
    /**
     * user_online and is_upload are ints rather than booleans, so any integer is accepted; nothing
     * here limits them to 0 or 1.
     */
    private int user_online;
    private String user_id;
    private String user_info;

    private int is_upload;
    private String device_type;
    private String device_version;
    private String device_mac;
    private String app_version;

    /**
     * Arguments follow the field declaration order, databaseSub first and app_version last; all
     * eighteen are stored as given without checks.
     */
    public BuriedDataPointBean(String databaseSub, Long id, String createTime, String errorCode, String errorFlow, String errorAction, String errorInfo, String extend, String platform, String phone_type, int user_online, String user_id, String user_info, int is_upload, String device_type, String device_version, String device_mac, String app_version) {
        this.databaseSub = databaseSub;
        this.id = id;
        this.createTime = createTime;
        this.errorCode = errorCode;
        this.errorFlow = errorFlow;
        this.errorAction = errorAction;
        this.errorInfo = errorInfo;
        this.extend = extend;
        this.platform = platform;
        this.phone_type = phone_type;
        this.user_online = user_online;
        this.user_id = user_id;
        this.user_info = user_info;
        this.is_upload = is_upload;
        this.device_type = device_type;
        this.device_version = device_version;
        this.device_mac = device_mac;
        this.app_version = app_version;
    }

    /**
     * Leaves every String and id null and both int fields at 0 until setters fill them.
     */
    public BuriedDataPointBean() {
    }

    public String getDatabaseSub() {
        return databaseSub;
    }

    /**
     * This class does not implement DaoSubInterface, so unlike BulbBean, GroupBean and SceneBean
     * it offers no getUnique built from databaseSub.
     */
    public void setDatabaseSub(String databaseSub) {
        this.databaseSub = databaseSub;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorFlow() {
        return errorFlow;
    }

    public void setErrorFlow(String errorFlow) {
        this.errorFlow = errorFlow;
    }

    public String getErrorAction() {
        return errorAction;
    }

    public void setErrorAction(String errorAction) {
        this.errorAction = errorAction;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public int getUser_online() {
        return user_online;
    }

    public void setUser_online(int user_online) {
        this.user_online = user_online;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public int getIs_upload() {
        return is_upload;
    }

    /**
     * setIs_upload stores any int; whatever its values mean is decided by callers.
     */
    public void setIs_upload(int is_upload) {
        this.is_upload = is_upload;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_version() {
        return device_version;
    }

    public void setDevice_version(String device_version) {
        this.device_version = device_version;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
