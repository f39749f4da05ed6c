/* Stand-in for the Wi-Fi device SDK's packet decoder: with no device on the line, nothing is dispatched. */
package io.xlink.wifi.sdk.decoder;

import io.xlink.wifi.sdk.buffer.ReadBuffer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

public class PacketDecoder {
    private static final PacketDecoder instance = new PacketDecoder();

    public static PacketDecoder getInstance() {
        return instance;
    }

    public void dispatchInnerBuff(InetAddress address, ReadBuffer buffer, int port, InetSocketAddress socketAddress) {
    }
}
