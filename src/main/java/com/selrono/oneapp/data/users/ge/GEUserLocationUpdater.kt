/*
 * Forwards the stored last location id to the user location provider, starting as soon as this
 * singleton is constructed. The string is parsed into a LocationId, or null when it is absent or
 * not numeric. Only changed values reach the provider.
 */
package com.selrono.oneapp.data.users.ge

import com.zalnorel.cbygekit.services.locations.LocationId
import com.selrono.gesdk.GEUserLocationProvider
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.UserNotAuthenticated
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

@Singleton
class GEUserLocationUpdater @Inject constructor(
    @UserSettings private val userSettings: SettingsRepository,
    private val provider: GEUserLocationProvider,
    appDispatchers: AppDispatchers
) {
    private val scope = CoroutineScope(appDispatchers.io)

    init {
        userSettings.observeString("last_location_id")
            .retryWhen { cause, _ ->
                emit(null)
                // Each failure first emits null, so the provider is cleared. UserNotAuthenticated
                // is retried after 500 ms. Any other error stops retrying and reaches the catch
                // below, which logs it and ends the flow.
                if (cause is UserNotAuthenticated) {
                    delay(500)
                    true
                } else {
                    false
                }
            }
            .catch {
                Timber.e(it, "Unable to observe user location id")
            }
            .map {
                // For example, "42" becomes LocationId(42), while "abc" or null become null.
                it?.toIntOrNull()?.let { LocationId(it) }
            }
            .distinctUntilChanged()
            .onEach { locationId ->
                provider.updateLocationId(locationId)
            }
            .launchIn(scope)
    }
}
