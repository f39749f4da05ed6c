/* Stand-in for the SDK's LAN UDP service: nothing is sent; a waiting listener hears a timeout. */
package io.xlink.wifi.sdk;

import io.xlink.wifi.sdk.encoder.SendTask;

public class XlinkUdpService {
    public static boolean isStopServer = true;
    private static final XlinkUdpService instance = new XlinkUdpService();

    public static XlinkUdpService getInstance() {
        return instance;
    }

    public void sendPacket(SendTask task) {
        task.timeOut();
    }

    public void shutdown(boolean notify, int code) {
        isStopServer = true;
    }
}
