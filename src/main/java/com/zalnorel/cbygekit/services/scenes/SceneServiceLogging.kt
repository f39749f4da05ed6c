/*
 * Public helpers that pass observation events to the trace reached through SceneServiceDefault,
 * wrapped as objects that build the message.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.services.locations.LocationId

fun logObservedAllScenes(id: LocationId, scenes: List<SceneModel>) {
    SceneServiceDefault.trace.d(ObserveAllScenesLog(id, scenes))
}

fun logObservedScene(id: SceneId, model: SceneModel?) {
    SceneServiceDefault.trace.d(ObserveSceneLog(id, model))
}
