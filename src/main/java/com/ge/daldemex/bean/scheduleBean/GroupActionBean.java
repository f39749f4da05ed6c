/*
 * Group action, chosen by the schedule converter when the action JSON has trigger type 1; it pairs
 * a start action and timer ID with an end action and timer ID, and any key missing from the JSON
 * leaves its field at 0.
 */
package com.ge.daldemex.bean.scheduleBean;

public class GroupActionBean extends ActionBean {

    private int startActionID;
    private int startTimerID;
    private int endActionID;
    private int endTimerID;

    public int getStartActionID() {
        return startActionID;
    }

    public void setStartActionID(int startActionID) {
        this.startActionID = startActionID;
    }

    public int getStartTimerID() {
        return startTimerID;
    }

    public void setStartTimerID(int startTimerID) {
        this.startTimerID = startTimerID;
    }

    public int getEndActionID() {
        return endActionID;
    }

    public void setEndActionID(int endActionID) {
        this.endActionID = endActionID;
    }

    public int getEndTimerID() {
        return endTimerID;
    }

    public void setEndTimerID(int endTimerID) {
        this.endTimerID = endTimerID;
    }
}
