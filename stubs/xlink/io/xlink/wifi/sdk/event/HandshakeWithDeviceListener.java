/* Stand-in for the Wi-Fi device SDK's LAN handshake listener. */
package io.xlink.wifi.sdk.event;

import io.xlink.wifi.sdk.XDevice;

public abstract class HandshakeWithDeviceListener extends BaseListener {
    public abstract void onHandshake(XDevice xDevice, int code);
}
