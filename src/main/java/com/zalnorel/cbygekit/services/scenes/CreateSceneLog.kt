/*
 * Holds a scene creation's name and result, and builds the debug message text only when invoked as
 * a function.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class CreateSceneLog(
    private val name: String,
    private val result: Result<SceneModel, GEError>
) : () -> String {
    override fun invoke() = "createScene: name = $name, scene = $result"
}
