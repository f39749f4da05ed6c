/* Stand-in for the Wi-Fi device SDK's packet writer: no line is open, so each task times out at once. */
package io.xlink.wifi.sdk.tcp;

import io.xlink.wifi.sdk.encoder.SendTask;

public class PacketWriter {
    private static final PacketWriter instance = new PacketWriter();

    public static PacketWriter getInstance() {
        return instance;
    }

    public void workerThreadSendPacket(SendTask task) { task.timeOut(); }
    public void mainThreadSendPacket(SendTask task) { task.timeOut(); }
    public void sendTcpData(SendTask task) { task.timeOut(); }
    public void sendUdpData(SendTask task) { task.timeOut(); }
}
