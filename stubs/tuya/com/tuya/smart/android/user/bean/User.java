// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.android.user.bean;

public class User {
    private String email;
    private String uid;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
