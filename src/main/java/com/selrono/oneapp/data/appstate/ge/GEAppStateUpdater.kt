/*
 * Combines the process lifecycle with the fine-location permission status into an AppState and
 * pushes each distinct value into the GEAppStateProvider singleton. Collection starts in the
 * constructor and runs on the IO dispatcher, so creating this singleton is what starts the
 * reporting.
 */
package com.selrono.oneapp.data.appstate.ge

import android.Manifest
import androidx.lifecycle.Lifecycle
import com.zalnorel.cbygekit.foundation.AppState
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.util.ProcessLifecycleProvider
import com.selrono.oneapp.domain.permission.PermissionStatus
import com.selrono.oneapp.domain.permission.SystemPermissionStatusRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * We need to report the current state of the application to the GE SDK. Observe and report whenever
 * either our lifecycle or location permission state change.
 */
@Singleton
class GEAppStateUpdater @Inject constructor(
    private val provider: GEAppStateProvider,
    processLifecycleProvider: ProcessLifecycleProvider,
    permissionStatusRepository: SystemPermissionStatusRepository,
    appDispatchers: AppDispatchers,
) {
    /**
     * Nothing in this class cancels the scope, so the collection lasts as long as the scope does.
     */
    private val scope = CoroutineScope(appDispatchers.io)

    init {
        // combine emits only after both flows have produced a value, then again whenever either
        // changes. STARTED or RESUMED counts as foreground.
        processLifecycleProvider.observeLifecycleState()
            .combine(
                permissionStatusRepository.observePermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION)
            ) { lifecycle, permission ->
                val isForeground = lifecycle.isAtLeast(Lifecycle.State.STARTED)
                // Any status other than Granted is reported as no location permission.
                val locationPermisson = permission == PermissionStatus.Granted
                AppState(isForeground, locationPermisson)
            }
            .distinctUntilChanged()
            .onEach { state -> provider.updateState(state) }
            .launchIn(scope)
    }
}
