/*
 * Backs a screen for editing one home location, chosen by locationId. On creation it starts three
 * flows (location, image, permissions) in viewModelScope, and each writes its value into the view
 * state as a Complete success or error. The delete and remove actions each run one use case and
 * report the outcome as a one-shot EditHomeMessage. Each action keeps its Job to drop repeated
 * taps. Factory supplies the injected use cases and an empty starting state.
 */
package com.selrono.oneapp.home.edit

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.images.LocationImageRequest
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.locations.DeleteLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveLocationsUseCase
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class EditHomeViewModel(
        initialState: EditHomeViewState,
        private val locationId: String,
        private val observeLocationsUseCase: ObserveLocationsUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
        private val deleteLocationUseCase: DeleteLocationUseCase,
        private val removeLocationUseCase: RemoveUserFromLocationUseCase,
        private val observeImageUseCase: ObserveImageUseCase
) : BaseViewModel<EditHomeViewState, EditHomeMessage>(initialState) {

    /**
     * Last delete coroutine. While it is active, further deleteLocation calls are ignored; once it
     * is null or finished, a new request can start.
     */
    private var deleteLocationJob: Job? = null
    /**
     * Separate from deleteLocationJob, so a delete and a remove can run at the same time.
     */
    private var removeLocationJob: Job? = null

    init {
        observeLocation()
        observeImage()
        observePermissions()
    }

    fun deleteLocation() {
        // Drops duplicate requests instead of queuing or cancelling them.
        if (deleteLocationJob?.isActive == true) return
        deleteLocationJob = viewModelScope.launch {
            // The result is checked with two independent type checks. An Err logs and sends
            // FailedDelete, and an Ok sends SuccessfulDelete.
            deleteLocationUseCase(DeleteLocationUseCase.Params(locationId)).run {
                if (this is Err) {
                    Timber.e(this.error, "Failed to delete location with id = $locationId")
                    sendMessage(EditHomeMessage.FailedDelete)
                }
                if (this is Ok) {
                    Timber.d("Successfully deleted location with id = $locationId")
                    sendMessage(EditHomeMessage.SuccessfulDelete)
                }
            }
        }
    }

    fun removeLocation() {
        if (removeLocationJob?.isActive == true) return
        removeLocationJob = viewModelScope.launch {
            // Same flow as deleteLocation, with the remove use case and the Remove messages.
            removeLocationUseCase(RemoveUserFromLocationUseCase.Params(locationId)).run {
                if (this is Err) {
                    Timber.e(this.error, "Failed to remove location with id = $locationId")
                    sendMessage(EditHomeMessage.FailedRemove)
                }
                if (this is Ok) {
                    Timber.d("Successfully removed location with id = $locationId")
                    sendMessage(EditHomeMessage.SuccessfulRemove)
                }
            }
        }
    }


    private fun observeLocation() {
        observeLocationsUseCase
                .observe(ObserveLocationsUseCase.Params(locationId))
                .catch { error ->
                    Timber.e(error, "Failed to load user location")
                    // This catch sits before onEach, so it only handles failures from the source
                    // flow. After an error the flow completes and the location stops updating.
                    updateState { copy(location = Complete.withError(error)) }
                }
                .onEach { location -> updateState { copy(location = Complete.withSuccess(location)) } }
                .launchIn(viewModelScope)
    }

    private fun observePermissions() {
        observeUserPermissionsUseCase
                .observe(ObserveUserPermissionsUseCase.Params(locationId = locationId))
                .catch { error ->
                    Timber.e(error, "Failed to load user permissions")
                    // Errors are caught before filterNotNull. Null permission emissions are
                    // skipped, so the previous permissions state stays in place.
                    updateState { copy(permissions = Complete.withError(error)) }
                }
                .filterNotNull()
                .onEach { permissions -> updateState { copy(permissions = Complete.withSuccess(permissions)) } }
                .launchIn(viewModelScope)
    }

    /**
     * Unlike the other two observers, catch comes after onEach here. It therefore also handles
     * exceptions thrown while updating state. Failures are stored without logging.
     */
    private fun observeImage() {
        observeImageUseCase
                .observe(LocationImageRequest(locationId, LocationImageRequest.Type.Home))
                .onEach { image -> updateState { copy(locationImage = Complete.withSuccess(image)) } }
                .catch { error -> updateState { copy(locationImage = Complete.withError(error)) } }
                .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
            private val observeLocationsUseCase: ObserveLocationsUseCase,
            private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
            private val deleteLocationUseCase: DeleteLocationUseCase,
            private val removeLocationUseCase: RemoveUserFromLocationUseCase,
            private val observeImageUseCase: ObserveImageUseCase
    ) {
        /**
         * locationId is only known at runtime, so it is passed here rather than injected. Each
         * call builds a new view model with a default EditHomeViewState.
         */
        fun create(locationId: String) = EditHomeViewModel(
                EditHomeViewState(),
                locationId,
                observeLocationsUseCase,
                observeUserPermissionsUseCase,
                deleteLocationUseCase,
                removeLocationUseCase,
                observeImageUseCase
        )
    }
}
