/*
 * Carries a forgot-password email and a corp_id value, and turns itself into text content for the
 * HTTP layer.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
        val email: String,
        @SerialName("corp_id")
        var corpId: String = "YOUR_CORP_ID"
) : Request {

    /**
     * Computed again on each read, so later changes to corpId appear in the body.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
