package com.ge.daldemex.model;

/**
 * Simple value holder pairing a group's display name and group ID with a flag for showing it on
 * the home screen.
 */
public class GroupShowOnHome {

    public String displayName;
    public boolean showOnHome;
    public int groupID;

    public GroupShowOnHome(String displayName, boolean showOnHome, int groupID) {
        this.displayName = displayName;
        this.showOnHome = showOnHome;
        this.groupID = groupID;
    }
}
