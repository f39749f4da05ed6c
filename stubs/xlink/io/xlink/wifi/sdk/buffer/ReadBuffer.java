/* Stand-in for the Wi-Fi device SDK's big-endian byte reader over an array, from an offset. */
package io.xlink.wifi.sdk.buffer;

public class ReadBuffer {
    private final byte[] data;
    private int offset;

    public ReadBuffer(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    public byte readByte() { return data[offset++]; }
    public short readShort() { return (short) (((readByte() & 0xFF) << 8) | (readByte() & 0xFF)); }
    public int readInt() { return ((readShort() & 0xFFFF) << 16) | (readShort() & 0xFFFF); }

    public byte[] readBytes(int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, offset, out, 0, length);
        offset += length;
        return out;
    }

    public int getOffset() { return offset; }
}
