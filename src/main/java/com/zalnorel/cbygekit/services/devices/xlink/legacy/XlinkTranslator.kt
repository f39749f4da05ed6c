/*
 * Encodes and decodes XLink frames built on WriteBuffer and ByteArray. byteEncode assembles the
 * same layout as XLink.byteEnCode but takes the msgId from the caller. It then escapes the frame
 * through encodeWifiBytes and adds the HubTransportProtocol start and end markers. decodeWifiBytes
 * reverses the 0x7D escaping on received bytes.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import io.xlink.wifi.sdk.util.XTUtils

fun byteEncode(msgId: Int, controlCode: Byte, data: WriteBuffer): WriteBuffer {
    // The capacity of 9 plus the data size matches the header fields plus the checksum.
    val header = WriteBuffer(9 + data.size())
    val headerDataForCalCheckSum = WriteBuffer(1 + 2 + data.size())
    val msgIdBetyArray = XTUtils.intToByteArray2(msgId)
    header.writeBytes(msgIdBetyArray)
    header.writeByte(0xF8.toByte())
    header.writeByte(controlCode)

    // The checksum buffer gets the control code, the length and the data, so the msgId and 0xF8
    // are not in the checksum.
    headerDataForCalCheckSum.writeByte(controlCode)

    header.writeBytes(XlinkUtils.shortToByteArray(data.size().toShort()))
    headerDataForCalCheckSum.writeBytes(XlinkUtils.shortToByteArray(data.size().toShort()))

    header.writeBytes(data)
    headerDataForCalCheckSum.writeBytes(data)

    header.writeByte(getCheckSum(headerDataForCalCheckSum))

    // The bytes are escaped before the frame markers are added, so the markers stay unescaped.
    val headerForByte = encodeWifiBytes(header)

    var wb = WriteBuffer(2 + headerForByte.size())
    wb.writeByte(HubTransportProtocol.FRAME_START)
    wb.writeBytes(headerForByte)
    wb.writeByte(HubTransportProtocol.FRAME_END)

    return wb
}

/**
 * 还原经 0x7D 转义的字节
 */
fun decodeWifiBytes(data: ByteArray): ByteArray {
    // 分配新的内存分别放置要转换的字节和转换后的字节
    val n = data.size
    val temp = ByteArray(n)
    val wifiBytes = ByteArray(n)

    System.arraycopy(data, 0, temp, 0, n)

    // 转义次数标识
    var escCount = 0
    var j = 0
    var i = 0
    // j trails i by one for each escape pair that is undone. For example, 01 7D 5E 02 becomes 01
    // 7E 02 with escCount set to 1. A 0x7D in the last position is copied as it is.
    while (i < n) {
        // 查找转义符0x7D
        if (temp[i] == 0x7D.toByte() && i + 1 < n) {
            // 0x7D 0x5E 还原为 0x7E
            if (temp[i + 1] == 0x5E.toByte()) {
                wifiBytes[j] = 0x7E
                escCount++
                i++
            } else if (temp[i + 1] == 0x5D.toByte()) {
                // 0x7D 0x5D 还原为 0x7D
                wifiBytes[j] = 0x7D
                escCount++
                i++
            }
        } else {
            wifiBytes[j] = temp[i]
        }
        i++
        j++
    }

    // The output keeps only the first n minus escCount decoded bytes.
    var realWifiBytes = if (escCount == 0) wifiBytes else ByteArray(n - escCount)
    System.arraycopy(wifiBytes, 0, realWifiBytes, 0, realWifiBytes.size)
    return realWifiBytes
}

fun encodeWifiBytes(buffer: WriteBuffer): WriteBuffer {
    // 纯数据区
    val n = buffer.size()
    // 转义后的长度
    var size = buffer.size()
    // The first pass counts the escape bytes so the output buffer can be sized exactly before the
    // second pass writes it.
    for (i in 0 until n) {
        // 遇到协议标识符0x7E、0x7D统一转义处理
        if (buffer.getIndex(i) == 0x7E.toByte() || buffer.getIndex(i) == 0x7D.toByte()) {
            // 转义次数增1
            size++
        }
    }
    val wifiBytes = WriteBuffer(size)

    var i = 0
    while (i < n) {
        if (buffer.getIndex(i) == 0x7E.toByte()) { // 包含0x7E，转义为0x7D 0x5E
            wifiBytes.writeByte(0x7D.toByte())
            wifiBytes.writeByte(0x5E.toByte())
        } else if (buffer.getIndex(i) == 0x7D.toByte()) { // 包含0x7D，转义为0x7D 0x5D
            wifiBytes.writeByte(0x7D.toByte())
            wifiBytes.writeByte(0x5D.toByte())
        } else {
            wifiBytes.writeByte(buffer.getIndex(i))
        }
        i++
    }

    return wifiBytes
}

fun getCheckSum(buffer: WriteBuffer): Byte {
    // The bytes are signed, so the sum can be negative and % keeps that sign. For example, 0x80 +
    // 0x01 gives -127, which toByte turns into 0x81, the same low 8 bits as an unsigned sum.
    val list = buffer.array().toList().asSequence().map { it.toInt() }.toList()
    val sum = list.sum() % 256
    return sum.toByte()
}

private const val XLINK_MAX_INT_GROUP_OFFSET = 32767
