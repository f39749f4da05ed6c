/*
 * Keeps a live list of the other users who share the current location, each paired with their
 * profile image, and lets the screen revoke one of them. The signed-in user stream drives the
 * observation of location users. Each new user list replaces the previous image subscriptions, and
 * the combined result is written into state as success, or as error on failure. Revoking runs
 * separately and reports its outcome only through one-shot messages, never through state.
 */
package com.selrono.oneapp.commissioning.camera.users

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.images.UserImageRequest
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase
import com.selrono.oneapp.domain.locations.RemoveUserFromLocationUseCase
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.domain.users.ObserveUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CommissioningCameraUserAccessViewModel(
    initialState: CommissioningCameraUserAccessViewState,
    private val observeUserUseCase: ObserveUserUseCase,
    private val observeUserImageUseCase: ObserveImageUseCase,
    private val observeUsersInLocationUseCase: ObserveUsersInLocationUseCase,
    private val removeUserFromLocationUseCase: RemoveUserFromLocationUseCase
) : BaseViewModel<CommissioningCameraUserAccessViewState, CommissioningCameraUserAccessMessage>(initialState) {

    init {
        // Starting here means observation runs once per instance, from construction until
        // viewModelScope is cancelled.
        observeLocationUsersInCurrentLocation()
    }

    fun revokeLocationUser(userId: String) {
        // Launched in viewModelScope, so the call returns at once and the work is cancelled if the
        // view model is cleared.
        viewModelScope.launch {
            val params = RemoveUserFromLocationUseCase.Params(
                userId = userId
            )
            val result = removeUserFromLocationUseCase.invoke(params)

            // A failure is logged with its error and surfaced as FailedToRevoke, and the list
            // state is left untouched.
            if (result is Err<OneAppError>) {
                val error = result.error

                timber.log.Timber.e(error, "Failed to location remove user (id=$userId) from current location")
                sendMessage(CommissioningCameraUserAccessMessage.FailedToRevoke)
            }

            // On success only a message is sent, and the displayed list changes only if the
            // location users stream emits again.
            if (result is Ok<Unit>) {
                timber.log.Timber.d("Successfully removed location user (id=$userId) from current location")
                sendMessage(CommissioningCameraUserAccessMessage.RevokedSuccessfully)
            }
        }
    }

    private fun observeLocationUsersInCurrentLocation() {
        observeUsers()
            .transformLatest { users ->
                val usersInCurrentLocation = users.map { user -> observeLocationUserListItem(user) }
                // The empty case needs its own branch because combine over zero flows never emits,
                // which would leave the list without a result. With three users, combine waits
                // until all three image flows have emitted once, then emits a three-item list on
                // every later image change.
                val userAccessInCurrentLocation = when (usersInCurrentLocation.isEmpty()) {
                    true -> flowOf(listOf<LocationCameraUserListItem>())
                    else -> combine(usersInCurrentLocation) { users -> users.toList() }
                }

                // transformLatest cancels the previous combine when a new user list arrives, so
                // image updates for users who have been removed are dropped.
                emitAll(userAccessInCurrentLocation)
            }
            .onEach { users ->
                setState { copy(locationUserListItems = Complete.withSuccess(users)) }
            }
            .catch { error ->
                Timber.e(error, "Failed to load users in current location")
                // catch ends the collection, so after an error the state stays in error for the
                // rest of this instance.
                setState { copy(locationUserListItems = Complete.withError(error)) }
            }.launchIn(viewModelScope)
    }

    private fun observeUsers(): Flow<List<LocationUser>> {
        // Each emission of the signed-in user restarts the location observation, so the filter
        // below always excludes the current user's id.
        return observeUserUseCase.observe()
            .transformLatest { user ->
                val usersInLocation = observeUsersInLocationUseCase.observe()
                    .map { users ->
                        // Other users only, whose share is pending or accepted
                        users.filter { locationUser ->
                            locationUser.id != user.id && (locationUser.state == LocationShareState.PENDING || locationUser.state == LocationShareState.ACCEPTED)
                        }
                    }

                // Forwards location user lists until the next signed-in user emission cancels this
                // block.
                emitAll(usersInLocation)
            }
    }

    private fun observeLocationUserListItem(user: LocationUser): Flow<LocationCameraUserListItem> {
        val request = UserImageRequest(userId = user.id, type = UserImageRequest.Type.Profile)
        // Every image emission rebuilds only this user's item, which refreshes that one slot in
        // the combined list.
        return observeUserImageUseCase.observe(request).map { image -> LocationCameraUserListItem.User(user, image) }
    }

    class Factory @Inject constructor(private val observeUserUseCase: ObserveUserUseCase,
                                      private val observeUserImageUseCase: ObserveImageUseCase,
                                      private val observeUsersInLocationUseCase: ObserveUsersInLocationUseCase,
                                      private val removeUserFromLocationUseCase: RemoveUserFromLocationUseCase) {
        /**
         * Each call builds a fresh instance that starts from a default view state, sharing the
         * injected use cases.
         */
        fun create(): CommissioningCameraUserAccessViewModel {
            return CommissioningCameraUserAccessViewModel(initialState = CommissioningCameraUserAccessViewState(), observeUserUseCase = observeUserUseCase, observeUserImageUseCase = observeUserImageUseCase, observeUsersInLocationUseCase = observeUsersInLocationUseCase, removeUserFromLocationUseCase = removeUserFromLocationUseCase)
        }
    }
}
