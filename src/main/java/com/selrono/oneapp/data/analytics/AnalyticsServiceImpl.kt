/*
 * Forwards user properties and events to Firebase Analytics, mirrors each property into
 * Crashlytics as a custom key, and logs every call through Timber. The user_id property also sets
 * the user id in both Analytics and Crashlytics.
 */
package com.selrono.oneapp.data.analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.selrono.oneapp.domain.analytics.AnalyticsService
import javax.inject.Inject
import timber.log.Timber

internal class AnalyticsServiceImpl @Inject constructor() : AnalyticsService {

    override fun setUserProperty(name: String, value: String?) {
        Firebase.analytics.setUserProperty(name, value)
        // Crashlytics is given an empty string when the value is null, while Analytics receives
        // the null unchanged.
        FirebaseCrashlytics.getInstance().setCustomKey(name, value ?: "")

        if (name == USER_ID_PROPERTY_NAME) {
            // User IDs get treated separately by Analytics
            Firebase.analytics.setUserId(value)
            FirebaseCrashlytics.getInstance().setUserId(value ?: "")
        }

        log.d("Set user property $name to $value")
    }

    override fun recordEvent(name: String, parameters: Map<String, String>?) {
        Firebase.analytics.logEvent(name, parameters.toBundle())
        log.d("Recorded event $name parameters=$parameters")
    }

    /**
     * A null or empty map gives Bundle.EMPTY rather than a new bundle. Otherwise each entry
     * becomes a string extra; for example, mapOf("screen" to "home") gives a bundle holding one
     * string under "screen".
     */
    private fun Map<String, String>?.toBundle() = if (isNullOrEmpty()) {
        Bundle.EMPTY
    } else {
        Bundle().apply {
            for (entry in this@toBundle.entries) {
                putString(entry.key, entry.value)
            }
        }
    }

    companion object {
        /**
         * Because this is a getter, a tagged Timber tree is requested on every log call.
         */
        private val log get() = Timber.tag("AnalyticsService")

        private const val USER_ID_PROPERTY_NAME = "user_id"
    }
}
