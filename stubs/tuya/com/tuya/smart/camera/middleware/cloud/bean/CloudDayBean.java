// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.camera.middleware.cloud.bean;

public class CloudDayBean {
    private long currentStartDayTime;
    private long currentDayEndTime;

    public long getCurrentStartDayTime() { return currentStartDayTime; }
    public void setCurrentStartDayTime(long time) { currentStartDayTime = time; }
    public long getCurrentDayEndTime() { return currentDayEndTime; }
    public void setCurrentDayEndTime(long time) { currentDayEndTime = time; }
}
