// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.sdk.bean;

import java.util.List;

/** A do-not-disturb period and the devices it covers. */
public class DeviceAlarmNotDisturbVO {
    private long id;
    private List<String> devIds;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public List<String> getDevIds() { return devIds; }
    public void setDevIds(List<String> devIds) { this.devIds = devIds; }
}
