package com.zalnorel.cbygekit.services.devices.xlink.legacy

/**
 * A byte buffer that hub frames are written into. The capacity is the starting size; the buffer
 * grows when more is written. Only bytes up to the furthest write position count: size(), array()
 * and toByteArray() never include unwritten capacity. Moving [index] forward skips bytes, which
 * stay zero.
 */
class WriteBuffer(capacity: Int) {
    private var bytes = ByteArray(maxOf(capacity, 0))
    private var count = 0

    /** The position the next write goes to. */
    var index = 0
        set(value) {
            require(value >= 0) { "index $value" }
            ensureCapacity(value)
            field = value
            count = maxOf(count, value)
        }

    fun writeByte(value: Byte) {
        writeBytes(byteArrayOf(value))
    }

    fun writeBytes(values: ByteArray) {
        ensureCapacity(index + values.size)
        System.arraycopy(values, 0, bytes, index, values.size)
        index += values.size
    }

    fun writeBytes(buffer: WriteBuffer) {
        writeBytes(buffer.toByteArray())
    }

    /** Little-endian, as every field of the hub protocol. */
    fun writeShort(value: Short) {
        writeBytes(XlinkUtils.shortToByteArray(value))
    }

    fun size(): Int = count

    fun getIndex(index: Int): Byte {
        if (index !in 0 until count) throw IndexOutOfBoundsException("index $index, size $count")
        return bytes[index]
    }

    fun array(): ByteArray = toByteArray()

    fun toByteArray(): ByteArray = bytes.copyOf(count)

    private fun ensureCapacity(required: Int) {
        if (required > bytes.size) {
            bytes = bytes.copyOf(maxOf(required, bytes.size * 2))
        }
    }
}
