package com.ge.daldemex.model;

/**
 * Simple value holder pairing a light's display name and device ID with its home-screen setting,
 * which is held as an int.
 */
public class LightShowOnHome {

    public String displayName;
    public int showOnHome;
    public int deviceID;

    public LightShowOnHome(String displayName, int showOnHome, int deviceID) {
        this.displayName = displayName;
        this.showOnHome = showOnHome;
        this.deviceID = deviceID;
    }
}
