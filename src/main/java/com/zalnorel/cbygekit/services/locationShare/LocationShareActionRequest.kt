/*
 * Wraps an invite code as a Request whose body serializes it under the key invite_code.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LocationShareActionRequest(
    @SerialName("invite_code")
    val inviteCode: String
) : Request {
    /**
     * Recomputed on every read by passing the generated serializer to encode.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
