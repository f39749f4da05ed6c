/*
 * Wraps a display name as a request body sent under the key nickname.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeNameRequest(@SerialName("nickname") val name: String) : Request {

    /**
     * Passes this class's generated serializer, so the nickname key applies.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
