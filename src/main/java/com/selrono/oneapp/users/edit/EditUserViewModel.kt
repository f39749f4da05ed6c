/*
 * Drives the screen for editing the signed-in user's profile. On creation it starts three
 * independent observers that write the current user, profile image and permissions into view state
 * as Complete success or error values. It also exposes image upload and sign-out actions, which
 * report their outcome through one-off messages rather than state. All coroutine work runs in
 * viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.selrono.oneapp.users.edit

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.images.UpdateImageUseCase
import com.selrono.oneapp.domain.images.UserImageRequest
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.users.GetUserUseCase
import com.selrono.oneapp.domain.users.ObserveUserUseCase
import com.selrono.oneapp.domain.users.SignOutUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class EditUserViewModel(initialState: EditUserViewState,
                        private val observeUserImageUseCase: ObserveImageUseCase,
                        private val updateUserImageUseCase: UpdateImageUseCase,
                        private val getUserUseCase: GetUserUseCase,
                        private val observeUserUseCase: ObserveUserUseCase,
                        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
                        private val signOutUseCase: SignOutUseCase) : BaseViewModel<EditUserViewState, EditUserViewMessage>(initialState) {

    /**
     * Holds the injected use cases so that create can supply a fresh default EditUserViewState
     * each time.
     */
    class Factory @Inject constructor(private val observeUserImageUseCase: ObserveImageUseCase,
                                      private val updateUserImageUseCase: UpdateImageUseCase,
                                      private val getUserUseCase: GetUserUseCase,
                                      private val observeUserUseCase: ObserveUserUseCase,
                                      private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
                                      private val signOutUseCase: SignOutUseCase) {

        fun create(): EditUserViewModel {
            return EditUserViewModel(EditUserViewState(),
                    observeUserImageUseCase,
                    updateUserImageUseCase,
                    getUserUseCase,
                    observeUserUseCase,
                    observeUserPermissionsUseCase,
                    signOutUseCase)
        }
    }

    /**
     * Remembers the running sign-out coroutine, so that repeated calls don't start a second one
     * while the first is active.
     */
    private var signOutJob: Job? = null

    /**
     * Each observer runs in its own coroutine, so a failure in one doesn't stop the others.
     */
    init {
        observeCurrentUser()
        observeUserImage()
        observeCurrentUserPermissions()
    }

    private fun observeCurrentUser() {
        // Because catch comes after onEach, an error from the flow or from a state update records
        // an error state and ends the stream, and no later user updates arrive.
        observeUserUseCase
                .observe()
                .onEach { user -> setState { copy(currentUser = Complete.withSuccess(user)) } }
                .catch { error ->
                    Timber.e(error, "Failed to observe current user object")
                    setState { copy(currentUser = Complete.withError(error)) }
                }
                .launchIn(viewModelScope)
    }

    private fun observeCurrentUserPermissions() {
        // Here catch comes before filterNotNull and onEach, so it only handles failures of the
        // permissions flow itself. Null emissions are dropped, which leaves the previous
        // permissions state in place.
        observeUserPermissionsUseCase
                .observe(ObserveUserPermissionsUseCase.Params())
                .catch { error ->
                    Timber.e(error, "Failed to load current user permissions")
                    updateState { copy(currentUserPermissions = Complete.withError(error)) }
                }
                .filterNotNull()
                .onEach { permissions ->
                    updateState { copy(currentUserPermissions = Complete.withSuccess(permissions)) }
                }.launchIn(viewModelScope)
    }

    private fun observeUserImage() {
        // Looks the user up once to get its id, then collects that user's profile image flow
        // inside the same coroutine, where collect suspends for as long as the flow runs. A failed
        // user lookup is stored as an error in userImage, not in currentUser.
        viewModelScope.launch {
            getUserUseCase()
                    .onSuccess {
                        observeUserImageUseCase.observe(UserImageRequest(it.id, UserImageRequest.Type.Profile))
                                .catch { e ->
                                    Timber.e(e, "Failed to observe current user image")
                                    setState { copy(userImage = Complete.withError(e)) }
                                }
                                .collect { image ->
                                    setState { copy(userImage = Complete.withSuccess(image)) }
                                }
                    }
                    .onFailure { error ->
                        setState { copy(userImage = Complete.withError(error)) }
                    }
        }
    }

    fun updateUserImage(uri: String) {
        viewModelScope.launch {
            setState { copy(userImageUploading = true) }
            // With andThen, the upload only runs if the user lookup succeeds, and a failure at
            // either step sends ImageUploadFailed.
            getUserUseCase()
                    .andThen { updateUserImageUseCase(UpdateImageUseCase.Params(UserImageRequest(it.id, UserImageRequest.Type.Profile), uri)) }
                    .onSuccess { Timber.d("Successfully updated image $it") }
                    .onFailure {
                        Timber.e(it, "Error updating image")
                        sendMessage(EditUserViewMessage.ImageUploadFailed)
                    }
            // Clears the uploading flag after the result chain has finished, whether it succeeded
            // or failed.
            setState { copy(userImageUploading = false) }
        }
    }

    fun signOut() {
        // Check to see if the user is already signing out
        if (this.signOutJob?.isActive == true) return

        // The finished job stays assigned, but its isActive is false, so a later call can sign out
        // again.
        this.signOutJob = viewModelScope.launch {
            signOutUseCase()
                    .onSuccess { sendMessage(EditUserViewMessage.UserSignedOut) }
                    .onFailure {
                        Timber.e(it, "Failed to sign out user")
                        sendMessage(EditUserViewMessage.UserSignOutFailed)
                    }
        }
    }
}
