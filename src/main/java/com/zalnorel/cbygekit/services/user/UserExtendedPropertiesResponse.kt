/*
 * Models a user's extended properties decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto Kotlin properties as a Response subtype.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so absent keys still decode: version becomes 1, colors an empty
 * list, others null.
 */
@Serializable
internal data class UserExtendedPropertiesResponse(
    val version: Int = 1,
    @SerialName(value = "primary_location_mesh_id")
    val primaryMeshMac: String? = null,
    @SerialName(value = "my_colors")
    val colors: List<String> = emptyList(),
    @SerialName(value = "linked_voice_assistant")
    val linkedVoiceAssistant: Boolean? = null
) : Response()
