/* Stand-in for the Wi-Fi device SDK's GetSubscribeKeyListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class GetSubscribeKeyListener extends BaseListener {
    public abstract void onGetSubscribekey(XDevice xDevice, int code, int subKey);
}
