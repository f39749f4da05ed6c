/*
 * Renames a group inside the location whose id is stored in user settings. The settings read and
 * the repository rename are chained, so a failure in either step becomes the use case's result.
 * Both the IO dispatcher and the error interceptor are handed to the base class.
 */
package com.selrono.oneapp.domain.groups

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class RenameGroupUseCase @Inject constructor(
    private val repository: GroupRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers) :
        ResultParamUseCase<Group, OneAppError, RenameGroupUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * The settings read must succeed first. If it fails, andThen short-circuits: rename is never
     * called and the settings error is returned.
     */
    override suspend fun execute(params: Params): Result<Group, OneAppError> =
        settings.getString("last_location_id").andThen {
            // The argument order is name, location id, room id, group id. Swapping these String
            // arguments would still compile but would address the wrong group.
            repository.rename(params.name, it, params.roomId, params.groupId)
        }

    data class Params(val roomId: String, val groupId: String, val name: String)
}
