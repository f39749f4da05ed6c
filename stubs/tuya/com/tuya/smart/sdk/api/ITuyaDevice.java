// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.sdk.api;

import java.util.List;

public interface ITuyaDevice {
    void publishDps(String dps, IResultCallback callback);
    void renameDevice(String name, IResultCallback callback);
    void getDpList(List<String> dpIds, IResultCallback callback);
    void removeDevice(IResultCallback callback);
    void requestWifiSignal(WifiSignalListener listener);
    void registerDevListener(IDevListener listener);
    void unRegisterDevListener();
}
