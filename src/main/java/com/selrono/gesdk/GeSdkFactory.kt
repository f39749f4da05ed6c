/*
 * Builds the GE SDK's GEManager object from build settings and the injected app-state and location
 * providers, and routes SDK log output into Timber. createGEManager calls GEManager.setup with
 * that configuration and then returns the same GEManager object it just configured.
 */
package com.selrono.gesdk

import android.content.Context

import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.LogInterceptor
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.SdkConfig
import com.zalnorel.cbygekit.foundation.UserLocationProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import timber.log.Timber

class GeSdkFactory @Inject constructor(
    @ApplicationContext val context: Context,
    private val appStateProvider: AppStateProvider,
    private val userLocationProvider: UserLocationProvider
) {
    companion object {
        private const val TAG = "GeSdk"
    }

    fun createGEManager(): GEManager {
        // SDK log lines go to Timber at the SDK's own priority. They use the SDK's tag, or "GeSdk"
        // when that tag is null.
        val logInterceptor = object : LogInterceptor {
            override fun log(priority: Int, tag: String?, message: String) {
                Timber.tag(tag ?: TAG).log(priority, message)
            }
        }

        // One build log level sets SdkConfig's level and also, compared with VERBOSE, gives the
        // final boolean argument, which is true only for VERBOSE builds.
        val logLevel = BuildConfig.LOG_LEVEL
        val config = SdkConfig(
            BuildConfig.ENVIRONMENT,
            logLevel,
            logInterceptor,
            logLevel == LogLevel.VERBOSE
        )

        GEManager.setup(
            context,
            config,
            appStateProvider,
            userLocationProvider
        )
        return GEManager
    }
}
