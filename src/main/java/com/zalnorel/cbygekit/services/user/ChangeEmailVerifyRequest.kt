/*
 * Models the body of an email change with a verification code and turns it into TextContent
 * through encode, using its generated serializer.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeEmailVerifyRequest(
    @SerialName("account") val email: String,
    val password: String,
    @SerialName("email") val newEmail: String,
    @SerialName("verifycode") val verifyCode: String,
    @SerialName("corp_id") val corpId: String = "CORP_ID_PLACEHOLDER",
    val resource: String,
    val upgrade: Boolean = true
) : Request {

    override val encoded: TextContent
        get() = encode(serializer(), this)
}
