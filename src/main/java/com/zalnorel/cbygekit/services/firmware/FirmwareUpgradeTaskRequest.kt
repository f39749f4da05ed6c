/*
 * Holds the request body for a firmware upgrade task, serialized with snake_case keys for the
 * product and version fields, and can be built from a device type's OTA settings.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import com.zalnorel.cbygekit.product.DeviceType
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FirmwareUpgradeTaskRequest(
    val type: Int,
    val identify: Int,
    @SerialName("product_id")
    val productId: String,
    @SerialName("current_version")
    val currentVersion: Int
) : Request {
    /**
     * Throws IllegalStateException when the device type has no OTA identifier.
     */
    constructor(deviceType: DeviceType) : this(
            type = deviceType.otaType.value,
            identify = deviceType.otaIdentifier ?: throw IllegalStateException("otaIdentify is null"),
            productId = deviceType.otaProductId,
            currentVersion = deviceType.otaBaseFirmwareVersion
        )

    /**
     * A getter with no backing field, so the body is serialized again on each access.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
