/*
 * Request body that updates a user's extended properties; its fields map to snake_case wire keys
 * through SerialName, and the version defaults to the companion constant, so callers only supply
 * the three properties.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateExtendedPropertiesRequest(
    val version: Int = USER_EXTENDED_PROPERTIES_VERSION,
    @SerialName("primary_location_mesh_id")
    val primaryMeshMac: String?,
    @SerialName("my_colors")
    val colors: List<String>,
    @SerialName("linked_voice_assistant")
    val linkedVoiceAssistant: Boolean?
) : Request {
    companion object {
        const val USER_EXTENDED_PROPERTIES_VERSION = 1
    }

    /**
     * Getter, so each read re-encodes the current values with the generated serializer.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
