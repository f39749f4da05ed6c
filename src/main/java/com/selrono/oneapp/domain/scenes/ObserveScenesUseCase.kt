/*
 * Streams the scene list for the location id stored under "last_location_id". A one-shot flow
 * reads that setting and emits the id. transformLatest then switches to the repository's
 * observation flow for that id and forwards every list it produces downstream.
 */
package com.selrono.oneapp.domain.scenes

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ObserveScenesUseCase @Inject constructor(
    val repository: SceneRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<List<Scene>>(dispatchers.io, errorInterceptor) {

    override fun execute(): Flow<List<Scene>> =
        flow {
            // A settings failure is thrown, so the flow ends with that error instead of emitting
            // an id.
            settings.getString("last_location_id").onSuccess { emit(it) }.onFailure { throw it }
        }.transformLatest {
            emitAll(repository.observeAll(it))
        }
}
