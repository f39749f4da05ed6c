/*
 * Plain mutable holder for one device action: a device ID, an action ID, an on/off state, a
 * brightness and a colour temperature. Each value is read and written through its own getter and
 * setter, with no range checks or defaults beyond Java's zero and false.
 */
package com.ge.daldemex.model;

public class Action implements Cloneable {

    private int deviceID;
    private int actionID;
    private boolean swichState;
    private int bright;
    private int colorTemp;

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public int getActionID() {
        return actionID;
    }

    public void setActionID(int actionID) {
        this.actionID = actionID;
    }

    public boolean isSwichState() {
        return swichState;
    }

    public void setSwichState(boolean swichState) {
        this.swichState = swichState;
    }

    public int getBright() {
        return bright;
    }

    public void setBright(int bright) {
        this.bright = bright;
    }

    public int getColorTemp() {
        return colorTemp;
    }

    public void setColorTemp(int colorTemp) {
        this.colorTemp = colorTemp;
    }
}
