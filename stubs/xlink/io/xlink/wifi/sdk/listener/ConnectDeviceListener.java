/* Stand-in for the Wi-Fi device SDK's ConnectDeviceListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class ConnectDeviceListener extends BaseListener {
    public abstract void onConnectDevice(XDevice xDevice, int code);
}
