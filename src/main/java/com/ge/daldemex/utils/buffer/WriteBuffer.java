package com.ge.daldemex.utils.buffer;

import java.util.Arrays;

/**
 * A byte buffer that hub frames are written into, low byte first. The capacity is the frame's size,
 * its fields at fixed places (writeBytes(bs, index) puts a field at its place): size() and array()
 * cover the whole capacity, and bytes not written stay 0. It grows when more is written.
 * setIndex moves the write position.
 */
public class WriteBuffer {

    private byte[] bytes;
    private int index;
    private int size;

    public WriteBuffer(int capacity) {
        bytes = new byte[Math.max(capacity, 0)];
        size = bytes.length;
    }

    public void writeByte(int b) {
        ensure(index + 1);
        bytes[index++] = (byte) b;
        size = Math.max(size, index);
    }

    public void writeBytes(byte[] bs) {
        ensure(index + bs.length);
        System.arraycopy(bs, 0, bytes, index, bs.length);
        index += bs.length;
        size = Math.max(size, index);
    }

    /** Writes bs at index; the write position stays where it was. */
    public void writeBytes(byte[] bs, int index) {
        int saved = this.index;
        setIndex(index);
        writeBytes(bs);
        this.index = saved;
    }

    public void writeBytes(WriteBuffer buffer) {
        writeBytes(buffer.array());
    }

    public void writeShort(int s) {
        writeByte(s);
        writeByte(s >> 8);
    }

    public void writeInt(int i) {
        writeByte(i);
        writeByte(i >> 8);
        writeByte(i >> 16);
        writeByte(i >> 24);
    }

    /** Writes i over the 4 bytes at index; the write position stays where it was. */
    public void writeInt(int i, int index) {
        int saved = this.index;
        setIndex(index);
        writeInt(i);
        this.index = saved;
    }

    public int size() {
        return size;
    }

    public byte getIndex(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("index " + i + ", size " + size);
        }
        return bytes[i];
    }

    public void setIndex(int i) {
        ensure(i);
        index = i;
        size = Math.max(size, index);
    }

    public byte[] array() {
        return Arrays.copyOf(bytes, size);
    }

    private void ensure(int required) {
        if (required > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(required, bytes.length * 2));
        }
    }
}
