/*
 * Describes one bulb as a Serializable record that also implements DaoSubInterface, so the
 * database layer can key it by getUnique, which joins databaseSub and the int deviceID. Two device
 * ids coexist: the long uniqueDeviceId takes the JSON key deviceID, while the int deviceID is
 * marked GsonTransient and is the one that the constructors, accessors and unique key use. The
 * public fields and the setters write the same state.
 */
package com.ge.daldemex.bean;

import com.ge.daldemex.database.newdatabase.DaoSubInterface;
import com.ge.daldemex.utils.GsonUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BulbBean implements Serializable, DaoSubInterface {
    private static final long serialVersionUID = 1L;
    /**
     * Gson rejects a class in which two serialized fields share one JSON name, so this binding
     * only works while the GsonTransient marker keeps the int deviceID out of Gson.
     */
    @SerializedName("deviceID")
    public long uniqueDeviceId;
    @GsonUtil.GsonTransient
    public int deviceID;
    public String displayName;
    public String mac;
    public int showOnHome;
    public boolean followTheSun;
    public int deviceType;
    public String firmwareVersion;

    @GsonUtil.GsonTransient
    private String databaseSub;
    @GsonUtil.GsonTransient
    private String unique;
    /**
     * id is a nullable Long; it stays null when the nine-argument or the no-arg constructor is
     * used.
     */
    private Long id;

    public BulbBean(int deviceID, String displayName, String mac, int showOnHome, boolean followTheSun,
                    int deviceType, String firmwareVersion, String databaseSub, String unique, Long id) {
        this.deviceID = deviceID;
        this.displayName = displayName;
        this.mac = mac;
        this.showOnHome = showOnHome;
        this.followTheSun = followTheSun;
        this.deviceType = deviceType;
        this.firmwareVersion = firmwareVersion;
        this.databaseSub = databaseSub;
        this.unique = unique;
        this.id = id;
    }

    /**
     * Same as the ten-argument constructor without id, which stays null; neither constructor sets
     * uniqueDeviceId, so it stays 0.
     */
    public BulbBean(int deviceID, String displayName, String mac, int showOnHome,
                    boolean followTheSun, int deviceType, String firmwareVersion, String databaseSub, String unique) {
        this.deviceID = deviceID;
        this.displayName = displayName;
        this.mac = mac;
        this.showOnHome = showOnHome;
        this.followTheSun = followTheSun;
        this.deviceType = deviceType;
        this.firmwareVersion = firmwareVersion;
        this.databaseSub = databaseSub;
        this.unique = unique;
    }


    public BulbBean() {
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getShowOnHome() {
        return showOnHome;
    }

    public void setShowOnHome(int showOnHome) {
        this.showOnHome = showOnHome;
    }

    public boolean getFollowTheSun() {
        return followTheSun;
    }

    public void setFollowTheSun(boolean followTheSun) {
        this.followTheSun = followTheSun;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public void setDatabaseSub(String databaseSub) {
        this.databaseSub = databaseSub;
    }

    @Override
    public String getDatabaseSub() {
        return databaseSub;
    }

    @Override
    public String getUnique() {
        // Rebuilds unique on every call and overwrites whatever setUnique stored, so a value from
        // setUnique only lasts until the next call. Example: databaseSub "home" and deviceID 7
        // give "home-7"; a null databaseSub gives "null-7".
        unique = getDatabaseSub() + "-" + deviceID;
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
