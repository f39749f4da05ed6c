/*
 * Records a "screen_view" analytics event whenever an attached screen resumes with reporting on,
 * via a lifecycle observer that removes itself on destroy.
 */
package com.selrono.oneapp.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selrono.oneapp.domain.analytics.AnalyticsService
import javax.inject.Inject
import timber.log.Timber

class ScreenTrackingService @Inject constructor(
    private val analytics: AnalyticsService
) {

    fun attach(screen: TrackedScreen) {
        // Every call adds another observer, so attaching the same screen twice doubles its events.
        screen.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Read on each resume, not once at attach time.
                if (screen.screenReporting) {
                    analytics.recordEvent(
                        name = "screen_view",
                        parameters = mapOf("screen_name" to screen.screenName)
                    )
                }

                log.i("Resumed ${screen.screenName}")
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    companion object {
        /**
         * A getter, because a Timber tag covers only the next log call.
         */
        private val log: Timber.Tree
            get() = Timber.tag("ScreenTracking")
    }
}
