/*
 * Streams the out-of-home flag for the last used location. It reads the "last_location_id" setting
 * once, then switches to the repository's out-of-home flow for that id.
 */
package com.selrono.oneapp.domain.locations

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

/**
 * Observes out of home state changes.
 */
class ObserveOutOfHomeUseCase @Inject constructor(
        private val repository: LocationRepository,
        @UserSettings private val settings: SettingsRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : FlowableUseCase<Boolean>(dispatchers.io, errorInterceptor) {

    override fun execute(): Flow<Boolean> {
        return flow {
            // The id is emitted at most once, so flatMapLatest subscribes to a single repository
            // flow and never switches to another id.
            settings.getString("last_location_id").apply {
                if (this is Ok) {
                    emit(value)
                } else {
                    // A failed read is thrown inside the flow instead of being emitted, so it ends
                    // the flow before any repository call is made.
                    throw (this as Err).error
                }
            }
        }.flatMapLatest { id ->
            repository.observeOutOfHome(id)
        }
    }
}
