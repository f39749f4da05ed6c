/*
 * Keeps the analytics user properties in step with the signed-in user. On sign-in or update it
 * sets user_id and email, then starts following the stored last location id as location_id. On no
 * user or sign-out it clears user_id and email and cancels that location job. Both collectors run
 * in a scope on the IO dispatcher, created at construction and not cancelled here.
 */
package com.selrono.oneapp.data.users.ge

import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.services.user.UserState
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.analytics.AnalyticsService
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@Singleton
class GEUserAnalyticsUpdater @Inject constructor(
    userService: UserService,
    @UserSettings private val userSettings: SettingsRepository,
    private val analyticsService: AnalyticsService,
    appDispatchers: AppDispatchers
) {
    private val scope = CoroutineScope(appDispatchers.io)
    /**
     * Volatile because the user-state collector writes this field and the location flow's
     * onCompletion reads it, and they can run on different IO threads.
     */
    @Volatile
    private var locationUpdateJob: Job? = null

    init {
        // Filtering on the user id drops any state that keeps the same id. An Update for the
        // already signed-in user does not re-send properties or restart the location job, and a
        // SignOut right after NoUser (both null ids) is dropped.
        userService.observeUserState()
            .distinctUntilChangedBy { it.user?.id }
            .onEach { userState ->
                if (userState == UserState.NoUser || userState is UserState.SignOut) {
                    analyticsService.setUserProperty("user_id", null)
                    analyticsService.setUserProperty("email", null)
                    locationUpdateJob?.cancel()
                } else if (userState is UserState.Update || userState is UserState.SignIn) {
                    analyticsService.setUserProperty("user_id", userState.user?.id)
                    analyticsService.setUserProperty("email", userState.user?.email)
                    observeUserLocation()
                }
            }
            .launchIn(scope)
    }

    private fun observeUserLocation() {
        // The field is nulled before the old job is cancelled, so the old job's onCompletion sees
        // a different job. It then leaves location_id alone instead of wiping the value the new
        // job is about to set.
        val previousJob = locationUpdateJob
        locationUpdateJob = null
        previousJob?.cancel()
        locationUpdateJob = userSettings.observeString("last_location_id")
            .onEach { locationId ->
                analyticsService.setUserProperty("location_id", locationId)
            }
            .onCompletion {
                // Only the current job clears location_id. A job replaced by observeUserLocation
                // keeps the value. A job cancelled on sign-out is still stored in the field, so it
                // matches and clears the value.
                if (locationUpdateJob === currentCoroutineContext()[Job]) {
                    analyticsService.setUserProperty("location_id", null)
                }
            }
            .launchIn(scope)
    }

}
