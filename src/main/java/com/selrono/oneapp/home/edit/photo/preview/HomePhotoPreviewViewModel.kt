/*
 * Loads one location's name into state and uploads photoUri as that location's Home image.
 * Construction starts collecting ObserveLocationsUseCase, and each emission copies the name in
 * through updateState. updateLocationPhoto sets loading with setState around the
 * UpdateImageUseCase call. Both paths report their outcomes as HomePhotoPreviewMessage events.
 * Factory injects the use cases and takes the id and photo when it is called.
 */
package com.selrono.oneapp.home.edit.photo.preview

import androidx.lifecycle.viewModelScope

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.images.LocationImageRequest
import com.selrono.oneapp.domain.images.UpdateImageUseCase
import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class HomePhotoPreviewViewModel(
        initialState: HomePhotoPreviewViewState,
        private val locationId: String,
        private val photoUri: String,
        private val observeLocationsUseCase: ObserveLocationsUseCase,
        private val updateImageUseCase: UpdateImageUseCase
) : BaseViewModel<HomePhotoPreviewViewState, HomePhotoPreviewMessage>(initialState) {

    init {
        observeUserLocation()
    }

    fun updateLocationPhoto() {
        // Ignore repeated requests while an update is in progress
        if (state.value.loading) {
            return
        }
        viewModelScope.launch {
            setState { copy(loading = true) }
            val request = LocationImageRequest(
                    locationId = locationId,
                    type = LocationImageRequest.Type.Home
            )
            when (val result = updateImageUseCase(UpdateImageUseCase.Params(request, photoUri))) {
                is Err -> {
                    Timber.e(result.error, "Failed to update location photo")
                    sendMessage(HomePhotoPreviewMessage.UnknownError)
                }
                is Ok -> {
                    Timber.d("Successfully updated location photo")
                    sendMessage(HomePhotoPreviewMessage.SuccessfulUpdate)
                }
            }
            // Runs after the message on both branches, so loading returns to false whether the
            // update failed or succeeded.
            setState { copy(loading = false) }
        }
    }

    private fun observeUserLocation() {
        // launchIn ties collection to viewModelScope, so observation stops when the view model is
        // cleared.
        observeLocationsUseCase
                .observe(ObserveLocationsUseCase.Params(locationId = locationId))
                .catch {
                    Timber.e(it, "Failed to load location with id: $locationId")
                    sendMessage(HomePhotoPreviewMessage.UnknownError)
                }
                .onEach { location ->
                    updateState { copy(name = location.name) }
                }
                .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
            private val observeLocationsUseCase: ObserveLocationsUseCase,
            private val updateImageUseCase: UpdateImageUseCase
    ) {
        /**
         * Passes photo through as photoUri and starts from the default state, so the new instance
         * begins observing the location at once.
         */
        fun create(locationId: String, photo: String) = HomePhotoPreviewViewModel(
                HomePhotoPreviewViewState(),
                locationId,
                photo,
                observeLocationsUseCase,
                updateImageUseCase
        )
    }
}
