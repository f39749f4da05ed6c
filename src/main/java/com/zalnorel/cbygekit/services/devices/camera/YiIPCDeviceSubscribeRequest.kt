/*
 * Holds the camera identifiers sent in a subscribe request and, as a Request, turns itself into
 * text content through its generated serializer each time encoded is read.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.Serializable

@Serializable
data class YiIPCDeviceSubscribeRequest(
    val did: String,
    val mac: String,
    val sn: String,
    val supplier: String
): Request {
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
