/*
 * Serializable named scene that maps integer keys to UpgradeSceneDevice entries, written under the
 * short keys n and d.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpgradeScene(
    @SerialName("n")
    val name: String,
    @SerialName("d")
    val sceneDevices: Map<Int, UpgradeSceneDevice>
)
