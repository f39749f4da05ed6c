// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login and push registration are kept in memory, the
// home list is empty, and every call that needs a camera or the vendor cloud reports an error
// through the caller's callback.
package com.tuya.smart.camera.middleware.cloud.bean;

public class TimePieceBean {
    private int startTime;
    private int endTime;

    public int getStartTime() { return startTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
}
