/*
 * Holds the fields of an activation-email request and turns them into TextContent through the
 * shared encode helper.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendActivationEmailRequest(
    val email: String,

    @SerialName(value = "local_lang")
    var localLang: String,

    @SerialName("corp_id")
    val corpId: String = "YOUR_CORP_ID"
) : Request {
    /**
     * This is a getter, so the body is encoded again on each read and picks up any later change to
     * localLang.
     */
    override val encoded: TextContent get() = encode(serializer(), this)
}
