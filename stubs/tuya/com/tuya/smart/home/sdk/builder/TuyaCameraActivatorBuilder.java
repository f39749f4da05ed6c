// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.home.sdk.builder;

import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;

public class TuyaCameraActivatorBuilder {
    private String token;
    private String password;
    private String ssid;
    private ITuyaSmartCameraActivatorListener listener;

    public TuyaCameraActivatorBuilder setToken(String token) { this.token = token; return this; }
    public TuyaCameraActivatorBuilder setPassword(String password) { this.password = password; return this; }
    public TuyaCameraActivatorBuilder setSsid(String ssid) { this.ssid = ssid; return this; }
    public TuyaCameraActivatorBuilder setListener(ITuyaSmartCameraActivatorListener listener) { this.listener = listener; return this; }
    public String getToken() { return token; }
    public String getPassword() { return password; }
    public String getSsid() { return ssid; }
    public ITuyaSmartCameraActivatorListener getListener() { return listener; }
}
