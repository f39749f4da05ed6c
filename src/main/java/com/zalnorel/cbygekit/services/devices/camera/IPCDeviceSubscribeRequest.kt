/*
 * Serializable request body carrying a token, MAC, model and Tuya device id, turned into text
 * content for an HTTP call.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IPCDeviceSubscribeRequest(
    val token: String,
    val mac: String,
    val model: String,
    @SerialName("tuya_device_id")
    val tuyaDeviceId: String
) : Request {

    /**
     * Recomputed on every access from this instance and its generated serializer.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
