/*
 * Wraps the Firebase Remote Config singleton behind the domain repository and turns its Task
 * callbacks into suspending Result values. setConfig applies a minimum fetch interval and then
 * loads the bundled XML defaults, stopping at the first failure. fetch pulls and activates remote
 * values, then logs them. The typed getters read straight from the singleton. Running setConfig
 * first lets those getters fall back to the bundled defaults for keys that were never fetched.
 */
package com.selrono.oneapp.data.settings

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.selrono.oneapp.data.R
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.RemoteConfigSetConfigFailed
import com.selrono.oneapp.domain.RemoteConfigSettingsFetchFailed
import com.selrono.oneapp.domain.settings.RemoteConfigRepository
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

@Singleton
class FirebaseRemoteConfigRepository @Inject constructor() : RemoteConfigRepository {

    override suspend fun setConfig(): Result<Unit, OneAppError> {
        val configSettings = remoteConfigSettings {
            // 43,200 s is 12 × 3,600. Fetches made sooner than this after the last one are served
            // from Firebase's cache instead of the server.
            minimumFetchIntervalInSeconds = 43_200 // 12 Hours
        }

        return Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
            .awaitCompletion()
            .mapError { RemoteConfigSetConfigFailed(it) }
            .flatMap { setDefaults() }
    }

    private suspend fun setDefaults(): Result<Unit, OneAppError> {
        return Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .awaitCompletion()
            .mapError { RemoteConfigSetConfigFailed(it) }
    }

    override suspend fun fetch(): Result<Unit, OneAppError> = fetchAndActivate()

    private suspend fun fetchAndActivate(): Result<Unit, OneAppError> {
        return Firebase.remoteConfig.fetchAndActivate()
            .awaitCompletion()
            .mapError { RemoteConfigSettingsFetchFailed(it) }
            .onSuccess {
                // fetchTimeMillis is in epoch milliseconds. It is converted to the device's time
                // zone only for this log line.
                val lastFetch = Instant.ofEpochMilli(Firebase.remoteConfig.info.fetchTimeMillis)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                log.d("Remote configuration fetch and activate complete lastFetch=$lastFetch")

                val configValues = Firebase.remoteConfig.all
                // Logs every active key with its string value at debug level, including keys that
                // come only from the defaults.
                for ((key, value) in configValues) {
                    log.d("Key: $key Value: ${value.asString()}")
                }
            }
    }

    override suspend fun getBoolean(key: String): Boolean {
        return Firebase.remoteConfig.getBoolean(key)
    }

    override suspend fun getDouble(key: String): Double {
        return Firebase.remoteConfig.getDouble(key)
    }

    override suspend fun getLong(key: String): Long {
        return Firebase.remoteConfig.getLong(key)
    }

    override suspend fun getString(key: String): String {
        return Firebase.remoteConfig.getString(key)
    }

    /**
     * Suspends until the Task finishes. Success becomes Ok(Unit) and the task's own result is
     * discarded. On failure Err carries task.exception, which the error type allows to be null.
     */
    private suspend fun <T> Task<T>.awaitCompletion(): Result<Unit, Exception?> {
        return suspendCoroutine { continuation ->
            addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(Ok(Unit))
                } else {
                    continuation.resume(Err(task.exception))
                }
            }
        }
    }

    companion object {
        /**
         * Because this is a getter, each access asks Timber for a tree tagged with this class
         * name.
         */
        val log: Timber.Tree
            get() = Timber.tag("FirebaseRemoteConfigRepository")
    }
}
