/*
 * Runs the screen for a single user of the current location. At construction it starts two flows
 * in viewModelScope: one picks this user out of the location's user list, the other loads their
 * profile image. Each flow writes a Complete success or error into its own state field.
 * revokeLocationUser removes the user and reports the result as a one-off message instead of a
 * state change. Factory supplies the use cases and a default EditLocationUserViewState.
 */
package com.selrono.oneapp.users.edit

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.images.UserImageRequest
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class EditLocationUserViewModel(
    val userId: String,
    initialState: EditLocationUserViewState,
    private val observeUsersInLocationUseCase: ObserveUsersInLocationUseCase,
    private val removeUserFromLocationUseCase: RemoveUserFromLocationUseCase,
    private val observeUserImageUseCase: ObserveImageUseCase,
) : BaseViewModel<EditLocationUserViewState, EditLocationUserMessage>(initialState) {

    /**
     * Both observers start at construction, so loading begins before any UI call and stops when
     * viewModelScope is cancelled.
     */
    init {
        observeLocationUser()
        observeUserImage()
    }

    fun revokeLocationUser() {
        viewModelScope.launch {
            // A failure and a success each send one message and leave state untouched.
            removeUserFromLocationUseCase(RemoveUserFromLocationUseCase.Params(userId = userId))
                .onFailure {
                    Timber.e(it, "Failed to location remove user (id=${userId}) from current location")
                    sendMessage(EditLocationUserMessage.FailedRevoke)
                }
                .onSuccess {
                    Timber.d("Successfully removed location user (id=${userId}) from current location")
                    sendMessage(EditLocationUserMessage.SuccessfulRevoke)
                }
        }
    }

    private fun observeLocationUser() {
        observeUsersInLocationUseCase.observe()
            .map {
                // Fails with NoSuchElementException when the user is not in the location
                it.first { user -> user.id == userId }
            }.onEach { user ->
                setState {
                    // Each emission of the location's user list replaces locationUser, so later
                    // changes to that user show up here.
                    copy(locationUser = Complete.withSuccess(user))
                }
            }.catch { error ->
                Timber.e(error, "Failed to load location user (id=${userId}) in current location")
                // Reaching catch ends the flow, so after the first error (such as one list that
                // lacks this user) no later list is observed until a new view model is created.
                setState {
                    copy(locationUser = Complete.withError(error))
                }
            }.launchIn(viewModelScope)
    }

    private fun observeUserImage() {
        observeUserImageUseCase.observe(
            UserImageRequest(userId, UserImageRequest.Type.Profile)
        ).onEach { image ->
            setState {
                copy(userImage = Complete.withSuccess(image))
            }
        }.catch { error ->
            setState {
                // As with the location user, an image error ends image updates, but this error is
                // not logged.
                copy(userImage = Complete.withError(error))
            }
        }.launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeUsersInLocationUseCase: ObserveUsersInLocationUseCase,
        private val removeUserFromLocationUseCase: RemoveUserFromLocationUseCase,
        private val observeUserImageUseCase: ObserveImageUseCase,
    ) {
        /**
         * Only userId varies per instance; each call builds a fresh view model with a new default
         * state.
         */
        fun create(userId: String): EditLocationUserViewModel =
            EditLocationUserViewModel(
                userId,
                EditLocationUserViewState(),
                observeUsersInLocationUseCase,
                removeUserFromLocationUseCase,
                observeUserImageUseCase,
            )
    }
}
