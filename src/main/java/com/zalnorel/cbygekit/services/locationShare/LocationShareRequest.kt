/*
 * Request body for sharing a location, turned into HTTP text content through encode with this
 * class's generated serializer.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LocationShareRequest(
    @SerialName("device_id") val locationId: Int,
    @SerialName("user") val toUserEmail: String,
    val expire: Int,
    val mode: LocationShareMode,
    val authority: LocationShareAuthority
) : Request {

    /**
     * Encoded again on every read, because this is a getter with no backing field.
     */
    override val encoded: TextContent
        get() = encode(LocationShareRequest.serializer(), this)
}
