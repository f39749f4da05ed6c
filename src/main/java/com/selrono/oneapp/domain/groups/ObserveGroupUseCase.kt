/*
 * Looks up the last location id in user settings and then streams one group, chosen by room and
 * group id, from the repository for that location. The lookup sits inside a cold flow, so it runs
 * again each time the stream is collected. A failed lookup is thrown into the flow, which ends it
 * before the repository is ever asked.
 */
package com.selrono.oneapp.domain.groups

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * A use case to build an observable stream of a single [Group]
 */
class ObserveGroupUseCase @Inject constructor(
    private val repository: GroupRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<Group, ObserveGroupUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val roomId: String, val groupId: String)

    /**
     * The location comes from settings rather than from Params, so callers pass only the room and
     * group ids.
     */
    override fun execute(params: Params): Flow<Group> {
        return flow {
            // This emits exactly one location id, and transformLatest then forwards everything the
            // repository flow emits for that id.
            when (val result = settings.getString("last_location_id")) {
                is Ok -> emit(result.value)
                is Err -> throw result.error
            }
        }.transformLatest { locationUuid ->
            emitAll(repository.observe(locationUuid, params.roomId, params.groupId))
        }
    }
}
