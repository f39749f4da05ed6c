/*
 * Turns a MAC address and a numeric access key into mesh login credentials held as byte lists.
 * Both factories build username and password the same way and differ only in the long-term key:
 * default uses Telink's fixed key, create a random one.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.commands.Telink

internal data class MeshCredentials(
    internal var username: List<UByte>,
    internal var password: List<UByte>,
    internal var longTermKey: List<UByte>,
) {
    companion object {
        fun default(mac: String, accessKey: Int): MeshCredentials {
            return MeshCredentials(
                username = getUsernameFromMac(mac),
                password = getPasswordFromAccessKey(accessKey),
                longTermKey = Telink.DEFAULTLTK.toList()
            )
        }

        /**
         * The long-term key is the bytes of the random password's text, so its length follows that
         * text.
         */
        fun create(mac: String, accessKey: Int): MeshCredentials {
            return MeshCredentials(
                username = getUsernameFromMac(mac),
                password = getPasswordFromAccessKey(accessKey),
                longTermKey = Utilities.randomPassword().toString().toByteArray().map { it.toUByte() }
            )
        }

        private fun getUsernameFromMac(mac: String): List<UByte> {
            // Colons go and letters are uppercased, so "aa:bb:cc:dd:ee:ff" yields the 12 bytes of
            // "AABBCCDDEEFF".
            return mac.replace(":", "").uppercase()
                .encodeToByteArray()
                .map { it.toUByte() }
        }

        private fun getPasswordFromAccessKey(accessKey: Int): List<UByte> {
            // The key's decimal digits become bytes, so 1234 gives the bytes of '1','2','3','4'.
            return accessKey.toString()
                .toByteArray()
                .map { it.toUByte() }
        }
    }
}
