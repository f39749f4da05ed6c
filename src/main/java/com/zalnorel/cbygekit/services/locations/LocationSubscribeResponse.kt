/*
 * Serializable subscribe reply that maps the snake_case keys device_id, product_id and access_key
 * onto camelCase properties.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationSubscribeResponse(
    val mac: String,
    val name: String,
    @SerialName("device_id") val deviceId: Int,
    @SerialName("product_id") val productId: String,
    @SerialName("access_key") val accessKey: Int,
) : Response()
