/*
 * Two snapshot edits: one removes a scene using only its model's id, and the other inserts the
 * whole model back.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.db.LocationSnapshot

internal fun deleteSceneFromSnapshot(snapshot: LocationSnapshot, model: SceneModel) =
    snapshot.deleteScene(model.id)

internal fun restoreSceneInSnapshot(snapshot: LocationSnapshot, model: SceneModel) =
    snapshot.insertScene(model)
