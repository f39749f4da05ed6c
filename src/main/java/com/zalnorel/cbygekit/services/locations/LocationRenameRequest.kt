/*
 * Request body carrying a location's new name; `encoded` turns it into a `TextContent` body
 * through the shared `encode` helper.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.Serializable

@Serializable
internal data class LocationRenameRequest(
    val name: String
) : Request {
    /**
     * A getter, so every read encodes the current object again.
     */
    override val encoded: TextContent
        get() = encode(Companion.serializer(), this)
}
