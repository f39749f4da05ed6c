/*
 * Captures a scene id and the result of fetching that scene, and turns them into debug message
 * text when invoked.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class FetchSceneLog(
    private val id: SceneId,
    private val result: Result<SceneModel, GEError>
) : () -> String {
    override fun invoke() = "fetchScene: $id = id, scene = $result"
}
