package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

/**
 * Fields default to 0 so missing keys still decode; sceneId treats zero or negative as unset.
 */
@Serializable
data class ScheduleTriggerAction(
    internal val sceneID: Int = 0,
    internal val startActionID: Int = 0,
    internal val endActionID: Int = 0,
) {
    // First positive ID: sceneID, then startActionID; null if neither is set.
    val sceneId: Int?
        get() = when {
            (sceneID > 0) -> sceneID
            (startActionID > 0) -> startActionID
            else -> null
        }
}
