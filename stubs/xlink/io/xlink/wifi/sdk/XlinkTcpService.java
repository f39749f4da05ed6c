/* Stand-in for the SDK's cloud TCP service: nothing is sent; a waiting listener hears a timeout. */
package io.xlink.wifi.sdk;

import io.xlink.wifi.sdk.encoder.SendTask;

public class XlinkTcpService {
    private static final XlinkTcpService instance = new XlinkTcpService();

    public static XlinkTcpService getInstance() {
        return instance;
    }

    public void sendPacket(SendTask task) {
        task.timeOut();
    }
}
