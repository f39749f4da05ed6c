/*
 * Restores a saved scene by inserting it into the location snapshot.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.db.LocationSnapshot

internal suspend fun LocationSnapshot.restoreOriginalScene(originalScene: SceneModel) {
    insertScene(originalScene)
}
