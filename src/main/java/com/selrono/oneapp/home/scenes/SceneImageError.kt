/*
 * Logs a failed scene image load through Timber and emits nothing to the collector.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.images.Image
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Image?>.reportSceneImageError(e: Throwable) {
    Timber.e(e, "Error trying to load scene image")
}
