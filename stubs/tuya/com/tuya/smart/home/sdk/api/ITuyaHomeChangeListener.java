// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// The vendor cloud's work is done in memory (TuyaHomeSdk, CameraCloudSDK); the camera is a plain stand-in that
// scans the QR code, connects over P2P without frames and reports its data points.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.List;

public interface ITuyaHomeChangeListener {
    void onHomeAdded(long homeId);
    void onHomeInvite(long homeId, String homeName);
    void onHomeRemoved(long homeId);
    void onHomeInfoChanged(long homeId);
    void onSharedDeviceList(List<DeviceBean> sharedDeviceList);
    void onSharedGroupList(List<GroupBean> sharedGroupList);
    void onServerConnectSuccess();
}
