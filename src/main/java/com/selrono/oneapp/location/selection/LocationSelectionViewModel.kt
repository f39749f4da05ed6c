/*
 * Builds the signed-in user's sorted list of location cards and runs this screen's one-shot
 * actions: sign out, select a location, and accept or decline an invitation. Starting from init,
 * observeLocations rebuilds the combined card stream each time the user flow emits, merging
 * location cards with pending-share cards, and writes success or error into state. Each card comes
 * from its own combined flow of permissions and a home image. Each action launches in
 * viewModelScope and reports its outcome through sendMessage; three actions keep a Job so that a
 * repeat call is ignored while one is still running.
 */
package com.selrono.oneapp.location.selection

import androidx.lifecycle.viewModelScope

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.flatMap
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.images.LocationImageRequest
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.locations.AcceptInvitationUseCase
import com.selrono.oneapp.domain.locations.DeclineInvitationUseCase
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.ObserveAllLocationSharesUseCase
import com.selrono.oneapp.domain.locations.ObserveAllLocationsUseCase
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.locations.UpdateUserLocationUseCase
import com.selrono.oneapp.domain.users.ObserveUserUseCase
import com.selrono.oneapp.domain.users.SignOutUseCase
import com.selrono.oneapp.domain.users.User

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import timber.log.Timber

class LocationSelectionViewModel(
    initialState: LocationSelectionViewState,
    private val observeUserUseCase: ObserveUserUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
    private val observeAllLocationsUseCase: ObserveAllLocationsUseCase,
    private val observeAllLocationSharesUseCase: ObserveAllLocationSharesUseCase,
    private val updateUserLocationUseCase: UpdateUserLocationUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val observeImageUseCase: ObserveImageUseCase,
    private val acceptInvitationUseCase: AcceptInvitationUseCase,
    private val declineInvitationUseCase: DeclineInvitationUseCase
) : BaseViewModel<LocationSelectionViewState, LocationSelectionViewMessage>(initialState) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so observeLocations
     * starts before the Job fields below are set; it must not read them.
     */
    init {
        observeLocations()
    }

    /**
     * Each field holds the last launched job of its action, and that action's method checks it to
     * drop overlapping calls; declineInvitation keeps no such job.
     */
    private var signOutJob: Job? = null
    private var selectLocationJob: Job? = null
    private var acceptInvitationJob: Job? = null

    private fun observeLocations() {
        // transformLatest cancels the previous user's inner combine when a new user emits. combine
        // emits only after both card flows have produced a list. distinctBy keeps the first card
        // per id, and location cards come first, so if location 7 appears both as a location and
        // as an invitation, the location card wins.
        observeUserUseCase.observe()
            .transformLatest { user ->
                emitAll(
                    combine(
                        observeLocationCardItems(user),
                        observeLocationShareCardItems(user)
                    ) { locationCards, invitationCards ->
                        // One card per location, ordered by name ignoring case
                        (locationCards + invitationCards)
                            .distinctBy { it.location.id }
                            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.location.name })
                    })
            }
            .catch { throwable ->
                updateState { copy(Complete.withError(throwable)) }
                // catch sits before onEach, so it only sees upstream failures; after it runs the
                // flow completes and state gets no further card updates for this view model's
                // lifetime.
                Timber.e(throwable, "Error occurred while observing locations")
            }
            .onEach { locationCards ->
                updateState { copy(Complete.withSuccess(locationCards)) }
            }
            .launchIn(viewModelScope)
    }

    internal fun observeLocationCardItems(user: User): Flow<List<LocationCardItem>> {
        return observeAllLocationsUseCase.observe()
            .transformLatest { locations ->
                val locationCards = locations
                    .map { location ->
                        observeLocationCard(user, location)
                    }
                // combine over an empty list never emits, so flowOf(emptyList()) is needed or the
                // outer combine would wait forever. With 3 locations the list first appears once
                // all 3 card flows have emitted, and any later image or permission change re-emits
                // all 3 cards.
                val result = if (locationCards.isEmpty()) flowOf(emptyList()) else combine(locationCards) { it.toList() }
                emitAll(result)
            }
    }

    /**
     * A new share list cancels the per-share flows of the previous list through transformLatest.
     */
    internal fun observeLocationShareCardItems(user: User): Flow<List<PendingLocationShareCardItem>> {
        return observeAllLocationSharesUseCase.observe(ObserveAllLocationSharesUseCase.Params(user.id))
            .transformLatest { shares ->
                val shareCards = shares
                    .map { observeSharedLocationCard(it) }
                // The empty case is handled as for locations, so a user with no pending shares
                // still lets the outer combine emit.
                val result = if (shareCards.isEmpty()) flowOf(emptyList()) else combine(shareCards) { it.toList() }
                emitAll(result)
            }
    }

    /**
     * filterNotNull holds a location's card back until its permissions are known, and that in turn
     * holds back the whole location list.
     */
    internal fun observeLocationCard(user: User, location: Location): Flow<LocationCardItem> {
        val permissionFlow = observeUserPermissionsUseCase.observe(
            ObserveUserPermissionsUseCase.Params(userId = user.id, locationId = location.id)
        ).filterNotNull()
        val imageFlow = observeImageUseCase.observe(
            LocationImageRequest(locationId = location.id, type = LocationImageRequest.Type.Home)
        )
        return combine(permissionFlow, imageFlow) { permissions, image ->
            LocationCardItem(location, image, permissions.role)
        }
    }

    /**
     * Shares need no permission lookup; the card emits on every image emission, carrying the
     * share's admin and state.
     */
    internal fun observeSharedLocationCard(locationShare: LocationShare): Flow<PendingLocationShareCardItem> {
        return observeImageUseCase.observe(
            LocationImageRequest(locationId = locationShare.location.id, type = LocationImageRequest.Type.Home)
        ).map { image ->
            PendingLocationShareCardItem(locationShare.location, image, locationShare.admin, locationShare.state)
        }
    }

    fun signOut() {
        // A call made while a sign-out is still running returns without doing anything.
        if (signOutJob?.isActive == true) return
        signOutJob = viewModelScope.launch {
            when (val result = signOutUseCase()) {
                is Ok -> sendMessage(LocationSelectionViewMessage.UserSignedOut)
                is Err -> {
                    Timber.e(result.error, "Failed to sign out user")
                    sendMessage(LocationSelectionViewMessage.UserSignOutFailed)
                }
            }
        }
    }

    /**
     * Success and failure are reported only as messages; the error value is not logged here.
     */
    fun selectLocation(location: Location) {
        if (selectLocationJob?.isActive == true) return
        selectLocationJob = viewModelScope.launch {
            when (updateUserLocationUseCase(UpdateUserLocationUseCase.Params(location.id))) {
                is Ok -> sendMessage(LocationSelectionViewMessage.LocationUpdated)
                is Err -> sendMessage(LocationSelectionViewMessage.LocationUpdateFailed)
            }
        }
    }

    fun acceptInvitation(location: Location) {
        if (acceptInvitationJob?.isActive == true) return
        acceptInvitationJob = viewModelScope.launch {
            // flatMap runs the location update only if accepting succeeded; an Err from either
            // step lands in the same branch, so the message cannot tell which step failed.
            val result = acceptInvitationUseCase(AcceptInvitationUseCase.Params(location.id))
                .flatMap {
                    updateUserLocationUseCase(UpdateUserLocationUseCase.Params(location.id))
                }
            when (result) {
                is Ok -> sendMessage(LocationSelectionViewMessage.LocationUpdated)
                is Err -> {
                    Timber.e(result.error, "Failed to accept invitation")
                    sendMessage(LocationSelectionViewMessage.LocationUpdateFailed)
                }
            }
        }
    }

    fun declineInvitation(location: Location) {
        // There is no job guard, so each call launches a separate decline; success sends no
        // message.
        viewModelScope.launch {
            when (val result = declineInvitationUseCase(DeclineInvitationUseCase.Params(location.id))) {
                is Ok -> Unit
                is Err -> {
                    Timber.e(result.error, "Failed to decline invitation")
                    sendMessage(LocationSelectionViewMessage.DeclineInvitationFailed)
                }
            }
        }
    }

    /**
     * Injectable holder of the use cases; note that observeAllLocationShareUseCase here feeds the
     * view model's observeAllLocationSharesUseCase.
     */
    class Factory @Inject constructor(
        private val observeUserUseCase: ObserveUserUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
        private val observeAllLocationsUseCase: ObserveAllLocationsUseCase,
        private val observeAllLocationShareUseCase: ObserveAllLocationSharesUseCase,
        private val updateUserLocationUseCase: UpdateUserLocationUseCase,
        private val signOutUseCase: SignOutUseCase,
        private val observeImageUseCase: ObserveImageUseCase,
        private val acceptInvitationUseCase: AcceptInvitationUseCase,
        private val declineInvitationUseCase: DeclineInvitationUseCase,
    ) {
        /**
         * Each call builds a separate view model with a default state, and that view model starts
         * its own location observation in init.
         */
        fun create() = LocationSelectionViewModel(
            initialState = LocationSelectionViewState(),
            observeUserUseCase = observeUserUseCase,
            observeUserPermissionsUseCase = observeUserPermissionsUseCase,
            observeAllLocationsUseCase = observeAllLocationsUseCase,
            observeAllLocationSharesUseCase = observeAllLocationShareUseCase,
            updateUserLocationUseCase = updateUserLocationUseCase,
            signOutUseCase = signOutUseCase,
            observeImageUseCase = observeImageUseCase,
            acceptInvitationUseCase = acceptInvitationUseCase,
            declineInvitationUseCase = declineInvitationUseCase
        )
    }
}
