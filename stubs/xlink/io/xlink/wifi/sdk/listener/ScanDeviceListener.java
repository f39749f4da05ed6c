/* Stand-in for the Wi-Fi device SDK's ScanDeviceListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class ScanDeviceListener extends BaseListener {
    public abstract void onGotDeviceByScan(XDevice xDevice);
}
