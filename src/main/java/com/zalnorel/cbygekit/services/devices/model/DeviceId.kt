package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.toMacAddress
import kotlinx.serialization.Serializable

/**
 * Id of a device, or optionally one of its elements.
 *
 * @property  mac       Device's MAC address.
 * @property  elementId Device's Element ID (1+ for an Element, 0 for the Main node).
 */
@Serializable
data class DeviceId(
    val mac: MacAddress,
    val elementId: Int,
) : Comparable<DeviceId> {
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        fun main(mac: MacAddress): DeviceId =
            DeviceId(mac, 0)

        fun main(mac: String): DeviceId =
            main(mac.toMacAddress())

        /**
         * Inverse of encodeToString: "<mac>.<elementId>". A missing suffix means the main node
         * (0).
         */
        fun decode(value: String): DeviceId {
            require(value.isNotEmpty()) { "String is empty" }

            // Limit 2 keeps everything after the first dot as the element part, so a non-integer
            // remainder makes toInt throw.
            val pieces = value.split(".", limit = 2)

            return DeviceId(
                mac = pieces[0].toMacAddress(),
                elementId = if (pieces.size > 1) pieces[1].toInt() else 0
            )
        }
    }

    /** Main Device Id, no matter whether `this` is a Main Device DeviceId or an Element DeviceId. */
    @Suppress("unused")
    val mainDeviceId: DeviceId
        get() = main(mac)

    override fun toString(): String =
        "DeviceId($mac/$elementId)"

    /** Compact String form */
    @Suppress("MemberVisibilityCanBePrivate")
    fun toShortString(): String =
        "$mac/$elementId"

    fun encodeToString(): String =
        "${mac.value}.$elementId"

    /**
     * Returns this same instance when the element ID is unchanged.
     */
    fun withElement(elementId: Int) =
        if (elementId == this.elementId) this else DeviceId(mac, elementId)

    /**
     * Orders by MAC text, then element ID, so a main node sorts before its elements.
     */
    override fun compareTo(other: DeviceId): Int =
        mac.value.compareTo(other.mac.value).let {
            if (it != 0) it else elementId.compareTo(other.elementId)
        }
}
