/*
 * Request body for an email two-factor code, sending the address, local language and corp id, with
 * the last two under snake_case keys.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Email2FACodeRequest(val email: String,
                          @SerialName("local_lang") var localLang: String,
                          @SerialName("corp_id") val corpId: String = "YOUR_CORP_ID") : Request {
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
