/* Stand-in for the Wi-Fi device SDK's SendPipeListener: the outcome of one request. */
package io.xlink.wifi.sdk.listener;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.event.BaseListener;

public abstract class SendPipeListener extends BaseListener {
    public abstract void onSendLocalPipeData(XDevice xDevice, int code, int messageId);
}
