/*
 * Carries the user_id, password, time zone and schema for adding a camera; schema defaults to the
 * current Cloud environment's value at construction.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode

import io.ktor.http.content.TextContent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCDeviceAddRequest(
    @SerialName("user_id")
    val userId: String,
    val password: String,
    val timeZoneId: String,
    val schema: String = Cloud.environment.tuyaSchema
) : Request {
    /**
     * Re-encoded on every access through the generated serializer.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
