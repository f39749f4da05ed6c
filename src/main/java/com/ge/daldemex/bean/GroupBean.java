/*
 * Describes one group as a Serializable record implementing DaoSubInterface: a display name, a
 * showOnHome flag, a groupID and the list of member device ids. getUnique joins databaseSub and
 * groupID into the storage key; databaseSub and unique are marked GsonTransient, while id is not.
 */
package com.ge.daldemex.bean;

import com.ge.daldemex.database.newdatabase.DaoSubInterface;
import com.ge.daldemex.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable, DaoSubInterface {
    private static final long serialVersionUID = 1L;
    public String displayName;
    public boolean showOnHome;
    public int groupID;
    /**
     * The setter and the constructors store the caller's list reference, so later changes to that
     * list show through this bean.
     */
    public List<Integer> deviceIDArray;

    @GsonUtil.GsonTransient
    private String databaseSub;
    @GsonUtil.GsonTransient
    private String unique;
    private Long id;

    public GroupBean() {
    }

    public GroupBean(String displayName, boolean showOnHome, int groupID, List<Integer> deviceIDArray, String databaseSub,
                     String unique, Long id) {
        this.displayName = displayName;
        this.showOnHome = showOnHome;
        this.groupID = groupID;
        this.deviceIDArray = deviceIDArray;
        this.databaseSub = databaseSub;
        this.unique = unique;
        this.id = id;
    }

    /**
     * Same as the seven-argument constructor except that id stays null.
     */
    public GroupBean(String displayName, boolean showOnHome, int groupID, List<Integer> deviceIDArray, String databaseSub,
                     String unique) {
        this.displayName = displayName;
        this.showOnHome = showOnHome;
        this.groupID = groupID;
        this.deviceIDArray = deviceIDArray;
        this.databaseSub = databaseSub;
        this.unique = unique;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * showOnHome is a boolean here, whereas BulbBean stores it as an int.
     */
    public boolean getShowOnHome() {
        return showOnHome;
    }

    public void setShowOnHome(boolean showOnHome) {
        this.showOnHome = showOnHome;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }


    @Override
    public String getDatabaseSub() {
        return databaseSub;
    }

    @Override
    public void setDatabaseSub(String databaseSub) {
        this.databaseSub = databaseSub;
    }

    @Override
    public String getUnique() {
        // Recomputed on every call from the databaseSub field and groupID, replacing any value
        // from setUnique or the constructor. Example: databaseSub "home" and groupID 3 give
        // "home-3"; a null databaseSub gives "null-3".
        unique = databaseSub + "-" + groupID;
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public List<Integer> getDeviceIDArray() {
        return this.deviceIDArray;
    }

    public void setDeviceIDArray(List<Integer> deviceIDArray) {
        this.deviceIDArray = deviceIDArray;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
