/*
 * Holds sign-in credentials under the wire names account, pwd and corp_id, and turns itself into a
 * text request body using its generated serializer.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for verifying a user's credentials.
 */
@Serializable
internal data class VerifyCredentialsRequest(
    @SerialName("account")
    override val email: String,
    @SerialName("pwd")
    override val password: String,
    @SerialName("corp_id")
    val corpId: String = "YOUR_CORP_ID",
) : SignIn {

    /**
     * A getter, so each read encodes again rather than caching the body.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
