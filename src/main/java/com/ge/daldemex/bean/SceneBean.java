/*
 * Describes one scene as a Serializable record implementing DaoSubInterface: a sceneID, a
 * sceneType, a display name, isReal and showOnHome flags, and a list of ActionScene entries.
 * getUnique joins databaseSub and sceneID into the storage key; databaseSub and unique are marked
 * GsonTransient, and id is a nullable Long.
 */
package com.ge.daldemex.bean;

import com.ge.daldemex.database.newdatabase.DaoSubInterface;
import com.ge.daldemex.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class SceneBean implements Serializable, DaoSubInterface {
    private static final long serialVersionUID = 1L;
    public int sceneID;
    public int sceneType;
    public String displayName;
    public boolean isReal;
    public boolean showOnHome;
    /**
     * actionArray is stored by reference through both the setter and the constructors, so changes
     * to the caller's list show through here.
     */
    public List<ActionScene> actionArray;
    @GsonUtil.GsonTransient
    private String databaseSub;
    @GsonUtil.GsonTransient
    private String unique;
    private Long id;

    /**
     * isReal() and getIsReal() both return the same flag, so either accessor name reaches it;
     * setIsReal is the matching setter.
     */
    public boolean isReal() {
        return isReal;
    }

    public void setIsReal(boolean isReal) {
        this.isReal = isReal;
    }

    public List<ActionScene> getActionArray() {
        return actionArray;
    }

    public void setActionArray(List<ActionScene> actionArray) {
        this.actionArray = actionArray;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean getIsReal() {
        return isReal;
    }

    public boolean getShowOnHome() {
        return showOnHome;
    }

    public void setShowOnHome(boolean showOnHome) {
        this.showOnHome = showOnHome;
    }

    public int getSceneID() {
        return sceneID;
    }

    public void setSceneID(int sceneID) {
        this.sceneID = sceneID;
    }

    @Override
    public String getDatabaseSub() {
        return databaseSub;
    }

    @Override
    public String getUnique() {
        // Rebuilt on each call from databaseSub and sceneID, overwriting any stored value.
        // Example: databaseSub "home" and sceneID 12 give "home-12"; a null databaseSub gives
        // "null-12".
        unique = getDatabaseSub() + "-" + sceneID;
        return unique;
    }

    @Override
    public void setDatabaseSub(String databaseSub) {
        this.databaseSub = databaseSub;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public SceneBean() {
    }

    public SceneBean(int sceneID, int sceneType, String displayName, boolean isReal, boolean showOnHome, List<ActionScene> actionArray,
                     String databaseSub, String unique, Long id) {
        this.sceneID = sceneID;
        this.sceneType = sceneType;
        this.displayName = displayName;
        this.isReal = isReal;
        this.showOnHome = showOnHome;
        this.actionArray = actionArray;
        this.databaseSub = databaseSub;
        this.unique = unique;
        this.id = id;
    }

    /**
     * Same as the nine-argument constructor except that id stays null.
     */
    public SceneBean(int sceneID, int sceneType, String displayName, boolean isReal, boolean showOnHome, List<ActionScene> actionArray,
                     String databaseSub, String unique) {
        this.sceneID = sceneID;
        this.sceneType = sceneType;
        this.displayName = displayName;
        this.isReal = isReal;
        this.showOnHome = showOnHome;
        this.actionArray = actionArray;
        this.databaseSub = databaseSub;
        this.unique = unique;
    }

    @Override
    public String toString() {
        // Prints the stored unique, which may differ from what getUnique would compute if
        // getUnique has not been called since databaseSub or sceneID changed; id is left out.
        // ActionScene defines no toString, so each action prints in the default class-and-hash
        // form.
        return "SceneBean{" +
                "displayName='" + displayName + '\'' +
                ", isReal=" + isReal +
                ", showOnHome=" + showOnHome +
                ", sceneType=" + sceneType +
                ", sceneID=" + sceneID +
                ", actionArray=" + actionArray +
                ", databaseSub='" + databaseSub + '\'' +
                ", unique='" + unique + '\'' +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
