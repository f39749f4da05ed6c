// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    private int upgradeStatus;
    private int type;
    private String version;

    public int getUpgradeStatus() { return upgradeStatus; }
    public void setUpgradeStatus(int upgradeStatus) { this.upgradeStatus = upgradeStatus; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
