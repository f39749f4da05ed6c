/*
 * Pairs a scene id with a possibly null model as debug text.
 */
package com.zalnorel.cbygekit.services.scenes

internal class GetSceneLog(private val id: SceneId, private val model: SceneModel?) : () -> String {
    override fun invoke() = "getScene: $id = id, scene = $model"
}
