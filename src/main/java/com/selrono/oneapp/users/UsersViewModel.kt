/*
 * Builds the Users screen state from several reactive sources, each collected in viewModelScope
 * and written into one UsersViewState field. Current user, current-user image, permissions and the
 * list of other users in the location each have their own pipeline, and each pipeline records
 * success or error as a Complete value. The location list nests flows: a user stream drives a
 * filtered location-user stream, and each of those users drives an image stream. All pipelines
 * start from the init block and end when the scope is cleared.
 */
package com.selrono.oneapp.users

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.images.UserImageRequest
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.locations.ObserveUsersInLocationUseCase
import com.selrono.oneapp.domain.users.GetUserUseCase
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.domain.users.ObserveUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages view state for the Users screen by observing user data from a
 * user data source.
 */
class UsersViewModel (
    initialState: UsersViewState,
    private val observeUserUseCase: ObserveUserUseCase,
    private val observeUserImageUseCase: ObserveImageUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
    private val observeUsersInLocationUseCase: ObserveUsersInLocationUseCase
) : BaseViewModel<UsersViewState, Unit>(initialState) {

    /**
     * Starts four independent collections that run concurrently, so their state updates can arrive
     * in any order.
     */
    init {
        observeCurrentUser()
        observeUserImage()
        observeCurrentUserPermissions()
        observeUsersInCurrentLocation()
    }

    /**
     * Observe the current user profile.
     */
    private fun observeCurrentUser() {
        observeUserUseCase
            .observe()
            .onEach { user ->
                setState { copy(currentUser = Complete.withSuccess(user)) }
            }
            .catch { e ->
                Timber.e(e, "Failed to observe current user object")
                // catch sits after onEach, so an error ends this collection and the field keeps
                // the error from then on.
                setState { copy(currentUser = Complete.withError(e)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps currentUserPermissions in step with the permissions stream, recording an error if the
     * stream fails.
     */
    private fun observeCurrentUserPermissions() {
        observeUserPermissionsUseCase
            .observe(ObserveUserPermissionsUseCase.Params())
            .catch { e ->
                Timber.e(e, "Failed to load current user permissions")
                // After this error the flow completes; filterNotNull then drops null emissions, so
                // a null permissions value leaves the previous state untouched.
                updateState { copy(currentUserPermissions = Complete.withError(e)) }
            }
            .filterNotNull()
            .onEach { permissions ->
                updateState { copy(currentUserPermissions = Complete.withSuccess(permissions)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the list of other users in the location in step with the user stream and each user's
     * profile image.
     */
    private fun observeUsersInCurrentLocation() {
        observeUsers()
            .transformLatest { users ->
                val flows = users.map(::observeLocationUserListItem)
                // combine never emits for zero flows, so an empty user list needs
                // flowOf(emptyList()) or the screen would keep its old list. With flows present,
                // combine emits only after every image flow has emitted at least once.
                val flow = when {
                    flows.isEmpty() -> flowOf(emptyList())
                    else -> combine(flows) { array -> array.toList() }
                }
                // transformLatest cancels the previous combined image subscription whenever a new
                // user list arrives.
                emitAll(flow)
            }
            .onEach { items ->
                setState { copy(locationUserListItems = Complete.withSuccess(items)) }
            }
            .catch { e ->
                Timber.e(e, "Failed to load users in current location")
                setState { copy(locationUserListItems = Complete.withError(e)) }
            }.launchIn(viewModelScope)
    }

    /**
     * A new current user restarts the location subscription, so the filter always compares against
     * the latest user id.
     */
    private fun observeUsers(): Flow<List<LocationUser>> {
        return observeUserUseCase.observe()
            .transformLatest { user ->
                emitAll(
                    observeUsersInLocationUseCase.observe()
                        .map { users ->
                            users.filter {
                                // Drops the current user and any user whose state is neither
                                // PENDING nor ACCEPTED. For example, [self, A ACCEPTED, B in
                                // another state] leaves only A.
                                it.id != user.id && (it.state == LocationShareState.PENDING || it.state == LocationShareState.ACCEPTED)
                            }
                        }
                )
            }
    }

    /**
     * Pairs one location user with each emission of their profile image, so the list item updates
     * when the image changes.
     */
    private fun observeLocationUserListItem(
        user: LocationUser
    ): Flow<LocationUserListItem> {
        return observeUserImageUseCase
            .observe(
                params = UserImageRequest(
                    userId = user.id,
                    type = UserImageRequest.Type.Profile
                )
            )
            .map { image ->
                LocationUserListItem(
                    user = user,
                    image = image
                )
            }
    }

    /**
     * Reads the user id once through getUserUseCase, then follows that user's profile image until
     * the flow ends or the scope is cancelled.
     */
    private fun observeUserImage() {
        viewModelScope.launch {
            when (val result = getUserUseCase.invoke()) {
                is Ok -> {
                    observeUserImageUseCase
                        .observe(
                            params = UserImageRequest(
                                userId = result.value.id,
                                type = UserImageRequest.Type.Profile
                            )
                        )
                        .catch { e ->
                            Timber.e(e, "Failed to observe current user image")
                            // An image stream error ends the collection, and userImage keeps the
                            // error from then on.
                            setState { copy(userImage = Complete.withError(e)) }
                        }
                        .collect { image ->
                            setState { copy(userImage = Complete.withSuccess(image)) }
                        }
                }
                is Err -> {
                    // If the user lookup fails, no image is observed and its error becomes the
                    // state.
                    setState { copy(userImage = Complete.withError(result.error)) }
                }
            }
        }
    }

    /**
     * Holds the injected use cases so that each create call can build a view model with an empty
     * UsersViewState.
     */
    class Factory @Inject constructor(
        private val observeUserUseCase: ObserveUserUseCase,
        private val observeUserImageUseCase: ObserveImageUseCase,
        private val getUserUseCase: GetUserUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
        private val observeUsersInLocationUseCase: ObserveUsersInLocationUseCase
    ) {
        fun create(): UsersViewModel {
            return UsersViewModel(
                UsersViewState(),
                observeUserUseCase,
                observeUserImageUseCase,
                getUserUseCase,
                observeUserPermissionsUseCase,
                observeUsersInLocationUseCase
            )
        }
    }

}
