/*
 * Sign-up payload that serializes itself into a TextContent request body through encode and its
 * generated serializer.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpRequest(
    val email: String,
    val password: String,
    val nickname: String,
    @SerialName("local_lang")
    var localLang: String,
    val source: String = "2",
    val version: Int = 2,
    @SerialName("corp_id")
    var corpId: String = "YOUR_CORP_ID"
) : Request {
    /**
     * A getter, so each read re-encodes and picks up later changes to localLang or corpId.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
