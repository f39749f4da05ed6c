/* Stand-in for the Wi-Fi device SDK's outgoing frame: the bytes, where they would go and the message id. */
package io.xlink.wifi.sdk.encoder;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.buffer.WriteBuffer;

import java.net.InetAddress;

public class EncodeBuffer {
    public final WriteBuffer buff;
    public boolean isProduct_scan;
    public boolean isMac_scan;
    private InetAddress address;
    private int port;
    private String messageId;
    private XDevice device;

    public EncodeBuffer(WriteBuffer buff) {
        this.buff = buff;
    }

    public InetAddress getAddress() { return address; }
    public void setAddress(InetAddress address) { this.address = address; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public XDevice getDevice() { return device; }
    public void setDevice(XDevice device) { this.device = device; }
    public String getMeesagId() { return messageId; }
    public void setMeesagId(String messageId) { this.messageId = messageId; }

    /** The message id as a number, or -1 when it has none that is numeric. */
    public int getIntMeeesagId() {
        try {
            return Integer.parseInt(messageId);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
