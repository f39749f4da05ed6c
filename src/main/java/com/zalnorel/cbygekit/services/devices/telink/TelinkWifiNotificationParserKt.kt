/*
 * Decodes a joined Wi-Fi list payload into entries. It skips index 0, which in a joined payload is
 * the start part's count byte.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.model.WifiEntry

internal fun parseWifiEntryList(bytes: UByteArray): List<WifiEntry> {
    var i = 1
    var listEntryStartIndex = 1
    val list = mutableListOf<WifiEntry>()
    while (i != 0 && listEntryStartIndex < bytes.size) {
        // Each record is a length byte L, then L SSID bytes, then one signed RSSI byte. For
        // example, [n, 2, 'h', 'i', 0xC4] gives SSID "hi" with RSSI -60. A record running past the
        // end stops parsing, and a record with L = 0 is skipped.
        val entryLength = bytes[listEntryStartIndex].toInt()
        val listEntryEndIndex = listEntryStartIndex + entryLength + 1
        i = listEntryEndIndex + 1
        if (listEntryEndIndex >= bytes.size) {
            i = 0
        } else if (entryLength != 0) {
            val entry = parseWifiEntry(bytes.sliceArray(listEntryStartIndex..listEntryEndIndex))
            if (entry != null) {
                list.add(entry)
            }
        }
        listEntryStartIndex = i
    }
    return list
}

private fun parseWifiEntry(bytes: UByteArray): WifiEntry? {
    if (bytes[0].toInt() + 2 != bytes.size) {
        // Invalid entry
        return null
    }
    val ssid = bytes.sliceArray(1..<bytes.size - 1)
    val rssi = bytes[bytes.size - 1]
    return WifiEntry(Utilities.getUtf8StringFromUByte(ssid), rssi.toByte().toInt())
}
