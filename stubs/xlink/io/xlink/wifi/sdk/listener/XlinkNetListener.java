/* Stand-in for the Wi-Fi device SDK's agent callbacks. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.bean.DataPoint;
import io.xlink.wifi.sdk.bean.EventNotify;

import java.util.List;

public interface XlinkNetListener {
    void onStart(int code);
    void onLogin(int code);
    void onLocalDisconnect(int code);
    void onDisconnect(int code);
    void onRecvPipeData(short messageId, XDevice xDevice, byte[] data);
    void onRecvPipeSyncData(short messageId, XDevice xDevice, byte[] data);
    void onDeviceStateChanged(XDevice xDevice, int state);
    void onDataPointUpdate(XDevice xDevice, List<DataPoint> dataPoints, int channel);
    void onEventNotify(EventNotify eventNotify);
}
