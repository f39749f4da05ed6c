/*
 * Builds the debug text for one location's observed list of scenes each time it is invoked.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.services.locations.LocationId

internal class ObserveAllScenesLog(
    private val id: LocationId,
    private val scenes: List<SceneModel>
) : () -> String {
    override fun invoke() = "observeAllScenes: id = $id, scenes = $scenes"
}
