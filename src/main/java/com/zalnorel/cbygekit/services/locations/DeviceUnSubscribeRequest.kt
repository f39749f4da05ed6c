/*
 * Request that names one device to unsubscribe, with its id serialized under the key device_id.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceUnSubscribeRequest(
    @SerialName("device_id") val deviceId: Int,
) : Request {
    /**
     * This is a getter, so the body is encoded again on every access rather than cached.
     */
    override val encoded: TextContent get() = encode(serializer(), this)
}
