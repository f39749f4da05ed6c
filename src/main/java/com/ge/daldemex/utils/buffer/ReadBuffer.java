/*
 * Reads little-endian fields in order from a byte array, each read moving one shared cursor past
 * the bytes it consumed; getOffset reports how far parsing has got.
 */
package com.ge.daldemex.utils.buffer;

import java.util.Arrays;

/**
 * Reads a hub reply from a start offset, low byte first. Reading past the end throws
 * ArrayIndexOutOfBoundsException.
 */
public class ReadBuffer {

    private final byte[] bytes;
    private int offset;

    public ReadBuffer(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }

    public byte readByte() {
        if (offset >= bytes.length) {
            throw new ArrayIndexOutOfBoundsException(offset);
        }
        return bytes[offset++];
    }

    public byte[] readBytes(int count) {
        if (offset + count > bytes.length) {
            throw new ArrayIndexOutOfBoundsException(offset + count);
        }
        byte[] out = Arrays.copyOfRange(bytes, offset, offset + count);
        offset += count;
        return out;
    }

    public int readShort() {
        // Java evaluates left to right, so the first byte read is the low one: 0x34 then 0x12 give
        // 0x1234 (4660). Masking with 0xFF keeps each byte unsigned, so this result stays within 0
        // to 65535, while readInt's top byte can make its result negative.
        return (readByte() & 0xFF) | ((readByte() & 0xFF) << 8);
    }

    public int readInt() {
        return (readByte() & 0xFF) | ((readByte() & 0xFF) << 8) | ((readByte() & 0xFF) << 16) | ((readByte() & 0xFF) << 24);
    }

    public int getOffset() {
        return offset;
    }
}
