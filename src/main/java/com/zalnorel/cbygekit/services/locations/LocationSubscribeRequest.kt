/*
 * Serializable request body with name, mac, product_id and access_key that encodes itself to
 * TextContent through the shared encode helper and its generated serializer.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode

import io.ktor.http.content.TextContent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationSubscribeRequest (
    val name: String,
    val mac: String,
    @SerialName("product_id") var productId: String,
    @SerialName("access_key") var accessKey: Int,
) : Request {
    /**
     * Recomputed on every read, so changes to the mutable productId and accessKey appear in later
     * encodings.
     */
    override val encoded: TextContent get() = encode(serializer(), this)
}
