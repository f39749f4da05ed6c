/*
 * Drives a location setup screen by holding the typed name, a loading flag and the id of a created
 * location in view state, and by turning user actions into use-case calls whose outcomes reach the
 * screen as one-off messages. setupLocation creates a location on first use and renames it on
 * later calls once an id is stored. signOut runs on its own and reports success or failure by
 * message. Factory builds the model from a saved Bundle.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.locations.CreateLocationUseCase
import com.selrono.oneapp.domain.locations.RenameLocationUseCase
import com.selrono.oneapp.domain.users.SignOutUseCase

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class LocationSetupViewModel(
    initialState: LocationSetupViewState,
    private val createLocationUseCase: CreateLocationUseCase,
    private val renameLocationUseCase: RenameLocationUseCase,
    private val signOutUseCase: SignOutUseCase
) : BaseViewModel<LocationSetupViewState, LocationSetupViewMessage>(initialState) {

    fun updateName(name: String) {
        updateState { copy(name = name) }
    }

    // Creates a new location, or renames it once it has already been created.
    fun setupLocation() {
        viewModelScope.launch {
            // The values are read once; the loading check drops a second tap while a create or
            // rename is still in progress.
            val name = state.value.name
            val loading = state.value.loading
            val locationId = state.value.locationId
            if (name.isBlank() || loading) return@launch
            setState { copy(loading = true) }
            // After newLocation stores the returned id, later calls take the rename path, so
            // retrying after success never creates a second location.
            if (locationId == null) newLocation(name) else updateLocation(locationId, name)
            // Reached after either an Ok or Err result, so loading is cleared in both cases.
            setState { copy(loading = false) }
        }
    }

    private var signOutJob: Job? = null
    fun signOut() {
        // A sign-out still running is not started twice; a finished or never-started job lets a
        // new one launch.
        if (signOutJob?.isActive == true) return
        signOutJob = viewModelScope.launch {
            val result = signOutUseCase()
            if (result is Ok) {
                sendMessage(LocationSetupViewMessage.UserSignedOut)
            }
            if (result is Err) {
                Timber.e(result.error, "Failed to sign out user")
                sendMessage(LocationSetupViewMessage.UserSignOutFailed)
            }
        }
    }

    private suspend fun newLocation(name: String) {
        val result = createLocationUseCase(CreateLocationUseCase.Params(name, true))
        if (result is Ok) {
            val location = result.value
            // Stored before the success message so a repeat setupLocation renames instead of
            // creating.
            setState { copy(locationId = location.id) }
            sendMessage(LocationSetupViewMessage.LocationSetupSuccess(location.id))
        }
        if (result is Err) {
            Timber.e(result.error, "Failed to create location")
            sendMessage(LocationSetupViewMessage.CreateLocationFailed)
        }
    }

    private suspend fun updateLocation(locationId: String, name: String) {
        val result = renameLocationUseCase(RenameLocationUseCase.Params(locationId, name))
        if (result is Ok) {
            sendMessage(LocationSetupViewMessage.LocationSetupSuccess(locationId))
        }
        if (result is Err) {
            Timber.e(result.error, "Failed to update location")
            sendMessage(LocationSetupViewMessage.UpdateLocationFailed)
        }
    }

    class Factory @Inject constructor(
        private val createLocationUseCase: CreateLocationUseCase,
        private val renameLocationUseCase: RenameLocationUseCase,
        private val signOutUseCase: SignOutUseCase
    ) {
        fun create(savedState: Bundle?) = LocationSetupViewModel(
            initialState = LocationSetupViewState.create(savedState),
            createLocationUseCase = createLocationUseCase,
            renameLocationUseCase = renameLocationUseCase,
            signOutUseCase = signOutUseCase
        )
    }
}
