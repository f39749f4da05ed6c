/*
 * Wraps a scene update result so its log text is built only when invoked.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class SceneUpdateResultMessage(private val result: Result<SceneModel, GEError>) : Function0<String> {
    override fun invoke(): String {
        return "updateScene: scene = $result"
    }
}
