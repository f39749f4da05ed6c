/*
 * Formats a location id and its list of scenes into a debug message when invoked.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.services.locations.LocationId

internal class GetAllScenesLog(private val id: LocationId, private val scenes: List<SceneModel>) :
    () -> String {
    override fun invoke() = "getAllScenes: id = $id, scenes = $scenes"
}
