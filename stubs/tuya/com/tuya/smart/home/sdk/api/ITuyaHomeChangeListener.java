// Stand-in for the camera vendor's SDK, which no registry serves: only the members this app calls.
// It talks to no camera and no vendor cloud: a login, push registration, each account's home with
// the cameras bound to it (addCamera), the data points sent to them and their timers are kept in memory; every
// other call that needs a camera or the vendor cloud reports an error through the caller's callback.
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
