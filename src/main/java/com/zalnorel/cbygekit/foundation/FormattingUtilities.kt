/*
 * Turns cloud firmware numbers into version text, and puts partial or reversed MAC addresses into
 * order by matching their leading bytes against the Telink OUIPrefix map. That map is looked up by
 * single UByte keys and holds lowercase colon-joined prefix strings as values.
 */
package com.zalnorel.cbygekit.foundation

object FormattingUtilities {
    /**
     * Four characters are read as thousandths shown to one decimal, so "1234" gives "1.2" with the
     * default locale's decimal mark. Other lengths split into major×10000 + minor×1000 + patch, so
     * "10203" gives "1.0.203". Non-numeric text throws NumberFormatException.
     */
    fun getFormattedCloudVersionString(cloudFwVersion: String): String =
        if (cloudFwVersion.count() == 4) {
            "%.1f".format((cloudFwVersion.toDouble()) / (1000))
        } else {
            val majorVersion = cloudFwVersion.toInt() / 10000
            val minorVersion = cloudFwVersion.toInt() % 10000 / 1000
            val patchVersion = cloudFwVersion.toInt() % 1000

            "%d.%d.%03d".format(majorVersion, minorVersion, patchVersion)
        }

    fun doCorrectReversedMacAddress(address: String): String {
        // address must be parseable format
        val firstBytes = address.substring(0, 8).lowercase()
        val ouiPrefixMap = com.zalnorel.cbygekit.foundation.commands.Telink.OUIPrefix

        if (ouiPrefixMap.containsValue(firstBytes)) {
            return address.uppercase()
        }

        // Tries the reverse byte order, turning "FF:EE:DD:CC:BB:AA" into "AA:BB:CC:DD:EE:FF", and
        // keeps it only if it starts with a known prefix. Otherwise the input comes back
        // uppercased.
        address.split(":").reversed().apply {
            var correctedAddress = ""
            this.forEach {
                correctedAddress += it
            }

            correctedAddress = correctedAddress.chunked(2).joinToString(":")

            val correctedFirstBytes =
                correctedAddress.substring(0, 8).lowercase()

            return if (com.zalnorel.cbygekit.foundation.commands.Telink.OUIPrefix.containsValue(correctedFirstBytes)) {
                correctedAddress.uppercase()
            } else {
                address.uppercase()
            }
        }
    }

    fun expandPartialMacAddress(partialAddress: String): String {
        // With partial windows off, a trailing odd character is dropped. toUByte(16) below throws
        // on a pair that is not hex.
        val bytes = partialAddress.stripMacFormatting().windowed(2, 2, false)

        // A key in last place gives its prefix plus the other three bytes reversed, so
        // [11,22,33,K] yields prefix(K)+":33:22:11". Only if that fails is the first byte tried,
        // so [K,44,55,66] yields prefix(K)+":44:55:66".
        if (bytes.size == 4) {
            val macPrefix = bytes.last().toUByte(16)
            val macSuffix = bytes.first().toUByte(16)

            if (com.zalnorel.cbygekit.foundation.commands.Telink.OUIPrefix.containsKey(macPrefix)) {
                return (com.zalnorel.cbygekit.foundation.commands.Telink.OUIPrefix[macPrefix] + bytes.subList(
                    0,
                    bytes.size - 1,
                ).reversed().joinToString(separator = ":", prefix = ":")).uppercase()
            } else if (com.zalnorel.cbygekit.foundation.commands.Telink.OUIPrefix.containsKey(macSuffix)) {
                return (com.zalnorel.cbygekit.foundation.commands.Telink.OUIPrefix[macSuffix] + bytes.subList(
                    1,
                    bytes.size,
                ).joinToString(separator = ":", prefix = ":")).uppercase()
            }
        }

        // Any other input comes back unchanged, with its original formatting.
        return partialAddress
    }
}
