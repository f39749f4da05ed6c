/*
 * Drives the home-name editing screen. From construction it observes the location with the given
 * id and copies its name into state, and user edits replace that name. When done is clicked, it
 * sends the current name to the rename use case. Results reach the screen once each as
 * EditHomeNameMessage values.
 */
package com.selrono.oneapp.home.edit.name

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase
import com.selrono.oneapp.domain.locations.RenameLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class EditHomeNameViewModel(
    initialState: EditHomeNameViewState,
    private val locationId: String,
    private val observeLocationsUseCase: ObserveLocationsUseCase,
    private val renameLocationUseCase: RenameLocationUseCase,
) : BaseViewModel<EditHomeNameViewState, EditHomeNameMessage>(initialState) {

    init {
        // Runs from init, so the subscription starts at construction and is tied to
        // viewModelScope.
        observeUserLocation()
    }

    fun onNameChanged(name: String) {
        updateState { copy(name = name) }
    }

    fun onDoneClicked() {
        viewModelScope.launch {
            // loading is set before the call and cleared after either result, so it covers the
            // whole rename.
            setState { copy(loading = true) }

            // The name is read from state when the rename runs. For example, after typing "Beach
            // House" the params are (locationId, "Beach House").
            val params = RenameLocationUseCase.Params(locationId, state.value.name)
            when (val result = renameLocationUseCase(params)) {
                is Err -> {
                    Timber.e(result.error, "Failed to update location name")
                    sendMessage(EditHomeNameMessage.UnknownError)
                }
                is Ok -> {
                    Timber.d("Successfully updated location name")
                    sendMessage(EditHomeNameMessage.SuccessfulUpdate)
                }
            }

            setState { copy(loading = false) }
        }
    }

    private fun observeUserLocation() {
        observeLocationsUseCase.observe(ObserveLocationsUseCase.Params(locationId))
            .catch {
                Timber.e(it, "Failed to load location with id: $locationId")
                sendMessage(EditHomeNameMessage.UnknownError)
                updateState { copy(loading = false) }
            }
            .onEach { location -> updateState { copy(name = location.name, loading = false) } }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeLocationsUseCase: ObserveLocationsUseCase,
        private val renameLocationUseCase: RenameLocationUseCase,
    ) {
        /**
         * locationId is supplied per call, while both use cases are injected.
         */
        fun create(locationId: String): EditHomeNameViewModel {
            return EditHomeNameViewModel(
                initialState = EditHomeNameViewState(),
                locationId = locationId,
                observeLocationsUseCase = observeLocationsUseCase,
                renameLocationUseCase = renameLocationUseCase,
            )
        }
    }
}
