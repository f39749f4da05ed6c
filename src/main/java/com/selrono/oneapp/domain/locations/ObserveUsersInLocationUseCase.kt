/*
 * Streams the users of the location whose id was last saved in user settings. The stored id is
 * read once, and the repository's user stream for that id is then forwarded to collectors.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import com.selrono.oneapp.domain.users.LocationUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ObserveUsersInLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<List<LocationUser>>(dispatchers.io, errorInterceptor) {

    /**
     * The id is read when the flow is collected, not when the use case is built, so each new
     * collection sees the current setting. A failed read is thrown inside the flow rather than
     * emitted as a value.
     */
    override fun execute(): Flow<List<LocationUser>> = flow {
        emit(
            when (val result = settings.getString("last_location_id")) {
                is Ok -> result.value
                is Err -> throw result.error
            }
        )
    }.transformLatest { locationId ->
        emitAll(repository.observeUsers(locationId))
    }
}
