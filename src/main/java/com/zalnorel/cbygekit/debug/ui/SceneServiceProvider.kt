package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.scenes.SceneService

/**
 * Provider for the scene service.
 */
internal object SceneServiceProvider {
    /**
     * Returns the scene service from [GEManager].
     */
    operator fun invoke(): SceneService = GEManager.sceneService
}
