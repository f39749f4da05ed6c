/*
 * Models one follow-on part of a multipart Wi-Fi status message from a Telink device, carrying its
 * 1-based sequence and payload bytes. Its key is the subtype, so all parts of one subtype share a
 * key. The nested Subtype enum maps the frame's subtype byte to a subtype and says whether that
 * subtype arrives in parts.
 */
package com.zalnorel.cbygekit.services.devices.telink

import android.util.ArrayMap
import com.zalnorel.cbygekit.services.devices.model.notification.AbstractStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.util.DataBytes

internal data class TelinkWifiMultipartNotification(
    val subtype: Subtype,
    override val sequence: Int,
    override val payload: DataBytes,
) : AbstractStatusNotification(), MultipartNotification {
    override val type = StatusNotification.Type.WIFI_MULTIPART
    override val key: Any = subtype

    enum class Subtype(
        val byteCode: UByte,
        val isMultipart: Boolean,
    ) {
        WIFI_LIST(0x81u, isMultipart = true),
        SET_WIFI_RESPONSE(0x82u, isMultipart = false),
        WIFI_CONNECTION_STATUS_ROUTER(0x83u, isMultipart = true),
        WIFI_CONNECTION_STATUS(0x84u, isMultipart = true),
        ;

        companion object {
            /**
             * Built once from all enum values, so byCode returns null for any code not listed
             * above.
             */
            private val valueByCode = values().associateByTo(ArrayMap<UByte, Subtype>()) { it.byteCode }
            fun byCode(code: UByte): Subtype? = valueByCode[code]
        }
    }
}
