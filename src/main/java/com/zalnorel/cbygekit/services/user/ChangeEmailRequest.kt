/*
 * Request body for changing an account's email, which encodes itself as text content through its
 * own generated serializer.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ChangeEmailRequest(
    @SerialName("account") val email: String,
    val password: String,
    @SerialName("email")val newEmail: String,
    @SerialName("corp_id") val corpId: String = "YOUR_CORP_ID"
): Request {

    override val encoded: TextContent
        get() = encode(serializer(), this)
}
