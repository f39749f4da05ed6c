/*
 * Builds, each time it is invoked, a debug message naming a deleted scene's id.
 */
package com.zalnorel.cbygekit.services.scenes

internal class DeleteSceneLog(private val sceneId: SceneId) : () -> String {
    override fun invoke() = "deleteScene: id = $sceneId"
}
