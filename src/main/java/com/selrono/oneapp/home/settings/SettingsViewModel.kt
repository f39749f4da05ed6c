/*
 * Drives the settings screen by building its list of entries from the user's role and whether any
 * firmware update exists. It also keeps the user's location and that location's home image in view
 * state as success or error results. Init starts the observers, and each one runs in
 * viewModelScope, so they end when the view model is cleared. Sign-out reports its outcome as a
 * one-off message, not as state, and the nested Factory supplies a fresh default state with the
 * injected use cases.
 */
package com.selrono.oneapp.home.settings

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.images.LocationImageRequest
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.locations.ClearUserLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.users.SignOutUseCase
import com.selrono.oneapp.home.settings.SettingsItem.Developer
import com.selrono.oneapp.home.settings.SettingsItem.FirmwareUpdates
import com.selrono.oneapp.home.settings.SettingsItem.Help
import com.selrono.oneapp.home.settings.SettingsItem.RoomsAndDevices
import com.selrono.oneapp.home.settings.SettingsItem.System
import com.selrono.oneapp.home.settings.SettingsItem.Users
import com.selrono.oneapp.home.settings.SettingsItem.Voice
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class SettingsViewModel(
    initialState: SettingsViewState,
    private val clearUserLocationUseCase: ClearUserLocationUseCase,
    private val observeUserLocationUseCase: ObserveUserLocationUseCase,
    private val observeImageUseCase: ObserveImageUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
    private val observeAllFirmwareUpdatesUseCase: ObserveAllFirmwareUpdatesUseCase,
    private val signOutUseCase: SignOutUseCase
) : BaseViewModel<SettingsViewState, SettingsViewMessage>(initialState) {

    /**
     * Holds the running sign-out so that repeated taps while it is still active do not launch a
     * second one.
     */
    private var signOutJob: Job? = null

    init {
        // Seeds the list with guest entries and no update badge before any role is known; the
        // combined observer replaces it later.
        loadSettings(UserRole.Guest)
        observeUserLocation()
        observeLocationImage()
        observeCurrentUserPermissions()
    }

    fun clearUserLocation() {
        viewModelScope.launch { clearUserLocationUseCase.invoke() }
    }

    fun signOut() {
        // Only an active job blocks; once the previous attempt finishes, whether it succeeded or
        // failed, a new sign-out can start.
        if (signOutJob?.isActive == true) return
        signOutJob = viewModelScope.launch {
            signOutUseCase.invoke()
                .onSuccess { sendMessage(SettingsViewMessage.UserSignedOut) }
                .onFailure {
                    // A failure leaves view state untouched; the screen learns of it only through
                    // the message.
                    Timber.e(it, "Failed to sign out user")
                    sendMessage(SettingsViewMessage.UserSignOutFailed)
                }
        }
    }

    private fun observeUserLocation() {
        // Null locations are skipped, so the state keeps the last real location. The catch sits
        // before onEach and handles only upstream errors; after one, the flow ends and location
        // stays an error.
        observeUserLocationUseCase.observe()
            .filterNotNull()
            .catch { updateState { state -> state.copy(location = Complete.withError(it)) } }
            .onEach { location -> updateState { it.copy(location = Complete.withSuccess(location)) } }
            .launchIn(viewModelScope)
    }

    private fun observeLocationImage() {
        // Subscribes to the location flow again, but keyed on id. Other changes to the same
        // location do not restart the image, and transformLatest cancels the previous image
        // observation when the id changes. The catch is after onEach, so it also covers failures
        // while updating state.
        observeUserLocationUseCase.observe()
            .filterNotNull()
            .map { it.id }
            .distinctUntilChanged()
            .transformLatest { emitAll(observeImageUseCase.observe(LocationImageRequest(it, LocationImageRequest.Type.Home))) }
            .onEach { image -> updateState { it.copy(locationImage = Complete.withSuccess(image)) } }
            .catch { updateState { state -> state.copy(locationImage = Complete.withError(it)) } }
            .launchIn(viewModelScope)
    }

    private fun observeCurrentUserPermissions() {
        // On failure the role falls back to Guest, and this flow then completes, so combine keeps
        // using Guest.
        val permissionFlow = observeUserPermissionsUseCase
            .observe(ObserveUserPermissionsUseCase.Params())
            .filterNotNull()
            .map { it.role }
            .catch {
                Timber.e(it, "Failed to load current user permissions")
                emit(UserRole.Guest)
            }
        // An empty update list means no badge, and an error is treated the same way.
        val firmwareUpdatesFlow = observeAllFirmwareUpdatesUseCase.observe()
            .map { it.isNotEmpty() }
            .catch {
                Timber.e(it, "Failed to observe firmware updates")
                emit(false)
            }
        // Combine emits only after both flows have produced a value, and then it rebuilds the list
        // whenever either one changes.
        permissionFlow.combine(firmwareUpdatesFlow) { role, hasUpdatesAvailable ->
            loadSettings(role, hasUpdatesAvailable)
        }.launchIn(viewModelScope)
    }

    private fun loadSettings(userRole: UserRole, hasUpdatesAvailable: Boolean = false) {
        val items = listOf(
            FirmwareUpdates(hasUpdatesAvailable),
            RoomsAndDevices,
            Users,
            Voice,
            System,
            Help,
            Developer
        )
        // Because && binds tighter than ||, Admin sees both Admin and Guest items, while Guest or
        // any other role sees only Guest items.
        updateState { state ->
            // Developer is always hidden; admin-only items are shown to admins, guest items to everyone
            state.copy(settings = items.filter { it != Developer }
                .filter { it.role == userRole && userRole == UserRole.Admin || it.role == UserRole.Guest }
            )
        }
    }

    class Factory @Inject constructor(
        private val clearUserLocationUseCase: ClearUserLocationUseCase,
        private val observeUserLocationUseCase: ObserveUserLocationUseCase,
        private val observeImageUseCase: ObserveImageUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
        private val observeAllFirmwareUpdatesUseCase: ObserveAllFirmwareUpdatesUseCase,
        private val signOutUseCase: SignOutUseCase
    ) {

        /**
         * Each call returns a new instance starting from the default state.
         */
        fun create() = SettingsViewModel(
            SettingsViewState(),
            clearUserLocationUseCase,
            observeUserLocationUseCase,
            observeImageUseCase,
            observeUserPermissionsUseCase,
            observeAllFirmwareUpdatesUseCase,
            signOutUseCase
        )
    }
}
