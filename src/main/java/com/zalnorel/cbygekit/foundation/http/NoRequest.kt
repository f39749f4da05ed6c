/*
 * An empty request body that serializes itself with its own generated serializer through encode.
 */
package com.zalnorel.cbygekit.foundation.http

import io.ktor.http.content.TextContent

import kotlinx.serialization.Serializable

@Serializable
class NoRequest: Request {
    override val encoded: TextContent
        get() {
            return encode(NoRequest.serializer(), this)
        }
}
