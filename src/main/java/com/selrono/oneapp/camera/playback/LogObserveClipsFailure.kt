/*
 * Logs a failure while observing clips through Timber at error level and emits nothing to the
 * receiver collector.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun FlowCollector<List<Clip>>.logObserveClipsFailure(e: Throwable) {
    Timber.e(e, "Failed to observe clips")
}
