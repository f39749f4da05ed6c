/*
 * Starts password recovery for an email address through the user repository, reporting only
 * completion or a OneAppError rather than a value.
 */
package com.selrono.oneapp.domain.users

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class RecoverPasswordUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, RecoverPasswordUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * The email is forwarded as given, with no trimming or format check here.
     */
    override suspend fun execute(params: Params) = repository.recoverPassword(params.email)

    data class Params(val email: String)
}
