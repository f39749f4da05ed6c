/*
 * Request body carrying only a supplier string, serialized before it is sent.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.Serializable

@Serializable
data class IPCUserTokenRequest(
    val supplier: String,
) : Request {

    /**
     * Rebuilt on every read by passing this object and its generated serializer to encode.
     */
    override val encoded: TextContent
        get() = encode(
            serializer = serializer(),
            obj = this,
        )

}
