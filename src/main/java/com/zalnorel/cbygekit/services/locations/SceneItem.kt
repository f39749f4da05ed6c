/*
 * Holds one scene record decoded with kotlinx.serialization, mapping the JSON keys sceneID,
 * sceneType and actionArray onto differently named properties.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to those values; only isReal, iconName and
 * showOnHome accept an explicit null.
 */
@Serializable
data class SceneItem(
    @SerialName("sceneID") internal val sceneId: Int = 0,
    internal val isReal: Boolean? = false,
    internal val iconName: String? = null,
    @SerialName("sceneType") internal val sceneTypeId: Int = 0,
    internal val displayName: String = "NA",
    internal val showOnHome: Boolean? = false,
    @SerialName("actionArray") internal val actions: List<SceneActionItem> = emptyList()
)
