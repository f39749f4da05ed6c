/*
 * Streams every group of one room for the location saved under the last location id setting,
 * sorted by name each time the repository emits. The setting is read again on each collection of
 * the flow. A read error is thrown and stops the stream.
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveGroupsUseCase @Inject constructor(
    private val repository: GroupRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<List<Group>, ObserveGroupsUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val roomId: String)

    /**
     * The sort is redone for every list the repository emits. Case is ignored, so "bed", "Attic",
     * "cellar" come out as "Attic", "bed", "cellar", where plain String order would put capitals
     * first. sortedWith is stable, so names that differ only in case keep the repository's order.
     */
    override fun execute(params: Params): Flow<List<Group>> {
        return flow {
            // An Err is thrown here instead of emitted, so no repository call is made.
            when (val result = settings.getString("last_location_id")) {
                is Ok -> emit(result.value)
                is Err -> throw result.error
            }
        }.transformLatest { locationUuid ->
            emitAll(repository.observeAll(locationUuid, params.roomId)
                            .map { lighting ->
                                // Sort groups based on their name
                                lighting.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                            })
        }
    }
}
