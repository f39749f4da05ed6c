/* Stand-in for the Wi-Fi device SDK's SetDeviceAccessKeyListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class SetDeviceAccessKeyListener extends BaseListener {
    public abstract void onSetLocalDeviceAccessKey(XDevice xDevice, int code, int messageId);
}
