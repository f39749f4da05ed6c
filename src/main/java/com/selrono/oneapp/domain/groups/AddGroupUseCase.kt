/*
 * Creates a group in a room of the user's last-used location. The location id is read from user
 * settings, and the repository call is made only if that read succeeds. The whole step runs on the
 * IO dispatcher.
 */
package com.selrono.oneapp.domain.groups

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AddGroupUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    private val dispatchers: AppDispatchers
) : ResultParamUseCase<Group, OneAppError, AddGroupUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    /**
     * The caller supplies only the room and the name, because the location comes from settings.
     */
    data class Params(val roomId: String, val name: String)

    override suspend fun execute(params: Params): Result<Group, OneAppError> =
        withContext(dispatchers.io) {
            /**
             * A failed read returns its Err unchanged and create is never called. On success, the
             * arguments are passed in the repository's order (name, location id, room id), not the
             * order of Params.
             */
            when (val result = settings.getString("last_location_id")) {
                is Ok -> groupRepository.create(params.name, result.value, params.roomId)
                is Err -> result
            }
        }

}
