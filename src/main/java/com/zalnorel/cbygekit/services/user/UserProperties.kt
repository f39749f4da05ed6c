/*
 * Describes a user's properties for kotlinx.serialization, mapping snake_case keys to field names.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mesh id and voice assistant flag accept null; version and colors do not.
 */
@Serializable
data class UserProperties(
    val version: Int,
    @SerialName("primary_location_mesh_id")
    val primaryMeshMac: String?,
    @SerialName("my_colors")
    val colors: List<String>,
    @SerialName("linked_voice_assistant")
    val linkedVoiceAssistant: Boolean?,
)
