/*
 * Carries one locale value, serialized under the key local_lang.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeLocaleRequest(@SerialName("local_lang") val localLang: String) : Request {
    /**
     * Built anew by encode on every read rather than cached.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
