/*
 * Streams the list of pending firmware updates for the last stored location. A one-shot flow reads
 * the location id from user settings, and that id then drives the repository's update stream,
 * which keeps emitting lists until collection stops.
 */
package com.selrono.oneapp.domain.firmware

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ObserveAllFirmwareUpdatesUseCase @Inject constructor(
        val repository: FirmwareRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers)
    : FlowableUseCase<List<FirmwareUpdate>>(dispatchers.io, errorInterceptor) {

    @ExperimentalCoroutinesApi
    override fun execute(): Flow<List<FirmwareUpdate>> {
        return flow {
            // A failed settings read is thrown rather than emitted, so it ends the flow as an
            // exception instead of a value.
            when (val result = settings.getString("last_location_id")) {
                is Ok -> emit(result.value)
                is Err -> throw result.error
            }
        }.transformLatest {
            // transformLatest would cancel an earlier inner stream if a newer id arrived, though
            // this upstream emits at most once.
            emitAll(repository.observeAll(it))
        }
    }

    /**
     * Suspends until observe() yields its first list and is true when that list is non-empty.
     */
    suspend fun hasUpdates(): Boolean = observe().first().isNotEmpty()
}
