/*
 * Streams every room of the location last stored in user settings, sorted by name: a one-shot flow
 * reads the location id, flatMapLatest switches to the repository's observeAll stream, and each
 * list it emits is sorted before being passed on.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObserveRoomsForCurrentLocationUseCase @Inject constructor(
    internal val repository: RoomRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<List<Room>>(dispatchers.io, errorInterceptor) {

    override fun execute(): Flow<List<Room>> =
        flow {
            // An Err is thrown, which ends the flow before observeAll is called; an Ok emits the
            // id exactly once.
            when (val result = settings.getString("last_location_id")) {
                is Ok -> emit(result.value)
                is Err -> throw result.error
            }
        }
            .flatMapLatest { locationId ->
                repository.observeAll(locationId).map {
                    // Sorting ignores case, so the names "bath", "Attic" and "Kitchen" come out as
                    // Attic, bath, Kitchen; sortedWith is stable, so names that differ only in
                    // case keep the repository's order.
                    it.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                }
            }
}
