/*
 * Captures a location id and the result of fetching that location's scenes, and formats both into
 * one debug line when invoked.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result

internal class FetchAllScenesLog(
    private val id: LocationId,
    private val result: Result<List<SceneModel>, GEError>
) : () -> String {
    override fun invoke() = "fetchAllScenes id = $id, scenes = $result"
}
