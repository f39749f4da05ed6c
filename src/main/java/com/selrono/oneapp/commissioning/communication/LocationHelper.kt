/*
 * Reports whether the device scan can use location by reading the fine-location permission and the
 * system location switch live on each call. enabledState turns two signals, provider-change
 * broadcasts and permission status updates, into fresh isEnabled() reads, drops repeated values
 * and shares one upstream among collectors in a main-dispatcher scope.
 */
package com.selrono.oneapp.commissioning.communication

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.permission.ObserveSystemPermissionStatusUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

/**
 * Location is usable for the device scan when the app holds the fine location permission and the
 * system's location service is on.
 */
@Singleton
class LocationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    appDispatchers: AppDispatchers,
    private val observeSystemPermissionUseCase: ObserveSystemPermissionStatusUseCase
) {
    /**
     * The shared upstream of enabledState runs in this scope, which lives as long as the
     * singleton.
     */
    private val scope = CoroutineScope(appDispatchers.main)

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Emits isEnabled() again when the location providers change or the permission status is
     * updated; each collector first gets the current value.
     */
    val enabledState: Flow<Boolean> by lazy {
        // The receiver is registered when the shared flow gets its first collector, and awaitClose
        // unregisters it once sharing stops, 30 seconds after the last collector leaves.
        val providersChanged = callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Timber.d("Location providers changed")
                    trySend(Unit)
                }
            }
            context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
            awaitClose { context.unregisterReceiver(receiver) }
        }
        // map { } reduces each status to Unit so both sources have one type for merge; the value
        // is ignored because isEnabled() re-reads state.
        val permissionChanged = observeSystemPermissionUseCase
            .observe(ObserveSystemPermissionStatusUseCase.Params(ACCESS_FINE_LOCATION))
            .map { }
        // Replay 0 caches nothing, so onStart supplies the current value. Because it sits after
        // distinctUntilChanged, a collector can get true from onStart and then true again from the
        // shared stream.
        merge(providersChanged, permissionChanged)
            .map { isEnabled() }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(30000), 0)
            .onStart { emit(isEnabled()) }
    }

    val hasPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    val locationServiceEnabled: Boolean
        get() = LocationManagerCompat.isLocationEnabled(locationManager)

    /**
     * Both parts are needed: with permission granted but location off, this returns false.
     */
    fun isEnabled() = hasPermission && locationServiceEnabled
}
