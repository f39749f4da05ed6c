/*
 * Carries sign-in credentials plus a resource, and converts itself into a text request body
 * through the shared encode helper.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SignInRequest(
    override val email: String,
    override val password: String,
    @SerialName("corp_id")
    val corpId: String = "YOUR_CORP_ID",
    val resource: String,
) : SignIn {

    /**
     * Built again on every read from the serializer generated for this class, with corp_id as the
     * key for corpId.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
