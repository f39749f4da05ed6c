/*
 * Wraps LocationProperties as an HTTP Request whose body is built when read.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode

import io.ktor.http.content.TextContent

import kotlinx.serialization.Serializable

@Serializable
data class LocationPropertiesTaskRequest(
    val locationProperties: LocationProperties
) : Request {
    /**
     * Rebuilt on each access, encoding only the wrapped properties with their own serializer, not
     * this wrapper object.
     */
    override val encoded: TextContent
        get() = encode(LocationProperties.serializer(), locationProperties)
}
