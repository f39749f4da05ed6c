/* Stand-in for the Wi-Fi device SDK's SetDataPointListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class SetDataPointListener extends BaseListener {
    public abstract void onSetDataPoint(XDevice xDevice, int code, int messageId);
}
