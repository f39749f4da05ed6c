/*
 * Plain holder pairing a scene ID and display name with a show-on-home flag.
 */
package com.ge.daldemex.model;

public class SceneShowOnHome {

    public int sceneID;
    public String displayName;
    public boolean showOnHome;

    public SceneShowOnHome(String displayName, boolean showOnHome, int sceneID) {
        this.displayName = displayName;
        this.showOnHome = showOnHome;
        this.sceneID = sceneID;
    }
}
