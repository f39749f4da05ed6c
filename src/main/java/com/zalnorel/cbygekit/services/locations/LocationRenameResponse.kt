/*
 * Decoded reply to a location rename: the location's id, name, mac, product id and access key.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `productId` and `accessKey` map from the keys `product_id` and `access_key`; the other keys
 * match the property names.
 */
@Serializable
internal data class LocationRenameResponse(
    val id: Int,
    val name: String,
    val mac: String,
    @SerialName("product_id") val productId: String,
    @SerialName("access_key") val accessKey: String,
) : Response()
