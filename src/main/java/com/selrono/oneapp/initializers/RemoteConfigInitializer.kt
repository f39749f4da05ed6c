/*
 * Starts remote configuration at launch. It gets the repository and dispatchers from Hilt, then
 * launches a coroutine on the main dispatcher that applies the config, fetches, and logs any
 * failure. create returns before that work finishes.
 */
package com.selrono.oneapp.initializers

import android.content.Context
import androidx.startup.Initializer
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.onFailure
import com.selrono.oneapp.domain.settings.RemoteConfigRepository
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class RemoteConfigInitializer : Initializer<Unit> {
    companion object {
        /**
         * log is a getter, so Timber.tag is applied on every use, and the tag holds only for the
         * next log call on that thread.
         */
        val log get() = Timber.tag("RemoteConfigInitializer")
    }

    override fun create(context: Context) {
        val entryPoint = EntryPoints.get(
                context.applicationContext,
                RemoteConfigInitializerEntryPoint::class.java
        )

        // Initialize Remote Config and Fetch Data
        val remoteConfigRepository: RemoteConfigRepository = entryPoint.remoteConfigRepository

        CoroutineScope(entryPoint.appDispatchers.main)
            .launch {
                // andThen runs fetch only if setConfig succeeds. A failure from either step
                // reaches onFailure and is logged instead of thrown.
                remoteConfigRepository.setConfig()
                    .andThen { remoteConfigRepository.fetch() }
                    .onFailure { throwable ->
                        log.e(throwable, "Failed to initialize remote configuration data.")
                    }
            }

    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf()
    }
}
