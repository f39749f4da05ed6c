/*
 * Plain holder for one scene row of the old database, with no logic beyond its getters and
 * setters.
 */
package com.ge.daldemex.database.olddatabase.sort;

/**
 * A scene as the old database (greenDAO 2, daldemex-c1s.db) kept it; Type is the owner key.
 */
public class SceneSort {

    /**
     * Every field is boxed and starts null; isReal is an Integer while showOnHome is a Boolean, so
     * each one unboxes to a different primitive.
     */
    private Long id;
    private Integer sceneID;
    private Integer sceneType;
    private String displayName;
    private Integer isReal;
    private Boolean showOnHome;
    /**
     * Named with a capital T, like the matching field of GroupSort.
     */
    private String Type;

    public SceneSort() {
    }

    /**
     * Only the key is set here; the other fields stay null.
     */
    public SceneSort(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSceneID() {
        return sceneID;
    }

    public void setSceneID(Integer sceneID) {
        this.sceneID = sceneID;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    public void setSceneType(Integer sceneType) {
        this.sceneType = sceneType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getIsReal() {
        return isReal;
    }

    public void setIsReal(Integer isReal) {
        this.isReal = isReal;
    }

    public Boolean getShowOnHome() {
        return showOnHome;
    }

    public void setShowOnHome(Boolean showOnHome) {
        this.showOnHome = showOnHome;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
