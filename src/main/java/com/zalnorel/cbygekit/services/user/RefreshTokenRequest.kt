/*
 * Serializes a refresh token and a renew-all flag under snake_case keys into request text content.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Refresh token request object.
 */
@Serializable
data class RefreshTokenRequest(
    @SerialName(value = "refresh_token") var refreshToken: String,
    @SerialName(value = "renew_all") var renewAll: Boolean
) : Request {
    /**
     * Encoded anew on each read, so edits to the var fields show up in the next body.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
