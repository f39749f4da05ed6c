/*
 * Reduces up to three use-case Results into one UserLocationStatus. A successful saved-location
 * lookup wins outright, and only LocationNotFound or SettingNotFound lead on to the location list.
 * The shares fetch runs only when no locations exist. Any other error, at either stage, is logged
 * and becomes UnknownError.
 */
package com.selrono.oneapp.launch

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.fold
import com.selrono.oneapp.domain.LocationNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.SettingNotFound
import com.selrono.oneapp.domain.locations.FetchAllLocationSharesUseCase
import com.selrono.oneapp.domain.locations.FetchAllLocationsUseCase
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.users.User
import javax.inject.Inject
import timber.log.Timber

/**
 * Determines whether we need to prompt the user for their location.
 *
 * Without a saved location, the user has to pick one when there are any locations or pending
 * location shares, and has to create one otherwise.
 */
class LocationStatusChecker @Inject constructor(
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val fetchAllLocationsUseCase: FetchAllLocationsUseCase,
    private val fetchAllLocationSharesUseCase: FetchAllLocationSharesUseCase
) {
    suspend fun getUserLocationStatus(user: User): UserLocationStatus {
        // fold takes the success lambda first; the saved location's value is ignored, and only its
        // presence matters.
        return getUserLocationUseCase().fold(
            { UserLocationStatus.HasSavedLocation },
            {
                // A missing location and a missing setting both count as "no saved location"
                // rather than as failures.
                when (it) {
                    is LocationNotFound, is SettingNotFound -> checkLocationList(user)
                    else -> {
                        Timber.e(it, "Unknown error checking saved user location")
                        UserLocationStatus.UnknownError
                    }
                }
            }
        )
    }

    private suspend fun checkLocationList(user: User): UserLocationStatus {
        // andThen short-circuits: if any location exists, the shares fetch is skipped, and an
        // error from either fetch goes straight to the error branch of fold.
        return hasLocations()
            .andThen { hasUserLocations ->
                if (hasUserLocations) {
                    Ok(true)
                } else {
                    hasPendingSharedLocations(user)
                }
            }
            .fold(
                { hasLocationToPick ->
                    if (hasLocationToPick) {
                        UserLocationStatus.NeedsLocationSelection
                    } else {
                        UserLocationStatus.NeedsLocationCreated
                    }
                },
                { error ->
                    Timber.e(error, "Unknown error checking location list")
                    UserLocationStatus.UnknownError
                }
            )
    }

    private suspend fun hasLocations(): Result<Boolean, OneAppError> {
        // An empty list maps to Ok(false), not to an error.
        return fetchAllLocationsUseCase().andThen { Ok(it.isNotEmpty()) }
    }

    /**
     * A single PENDING share is enough for true; an empty share list gives false.
     */
    private suspend fun hasPendingSharedLocations(user: User): Result<Boolean, OneAppError> {
        val params = FetchAllLocationSharesUseCase.Params(user.id)
        return fetchAllLocationSharesUseCase(params).andThen { locationShares ->
            Ok(locationShares.any { it.state == LocationShareState.PENDING })
        }
    }
}
