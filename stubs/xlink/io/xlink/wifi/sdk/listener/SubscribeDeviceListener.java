/* Stand-in for the Wi-Fi device SDK's SubscribeDeviceListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class SubscribeDeviceListener extends BaseListener {
    public abstract void onSubscribeDevice(XDevice xDevice, int code);
}
