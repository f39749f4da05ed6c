/*
 * Request body for a two-factor sign-in; code and corpId go out under the names two_factor and
 * corp_id, and corpId falls back to a fixed default.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignIn2FARequest(
    override val email: String,
    override val password: String,

    @SerialName("two_factor")
    val code: String,

    @SerialName("corp_id")
    val corpId: String = "YOUR_CORP_ID",

    val resource: String
) : SignIn {
    /**
     * Encoded again through the generated serializer on every read.
     */
    override val encoded: TextContent get() = encode(serializer(), this)
}
