/* Stand-in for the Wi-Fi device SDK's growing big-endian byte writer. */
package io.xlink.wifi.sdk.buffer;

import java.io.ByteArrayOutputStream;

public class WriteBuffer {
    private final ByteArrayOutputStream out;

    public WriteBuffer(int capacity) {
        out = new ByteArrayOutputStream(capacity);
    }

    public void writeByte(int b) { out.write(b); }
    public void writeBytes(byte[] bytes) { out.write(bytes, 0, bytes.length); }
    public void writeShort(int s) { out.write(s >> 8); out.write(s); }
    public void writeInt(int i) { writeShort(i >> 16); writeShort(i); }
    public int size() { return out.size(); }
    public byte[] array() { return out.toByteArray(); }
}
