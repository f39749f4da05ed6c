/*
 * Returns "Scene created: " plus the model's string form when invoked.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.scenes.SceneModel

class SceneCreatedMessage(private val model: SceneModel) : () -> String {
    override fun invoke(): String = "Scene created: $model"
}
