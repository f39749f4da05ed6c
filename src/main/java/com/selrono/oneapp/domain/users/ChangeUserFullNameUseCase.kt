/*
 * Passes a new full name to the user repository, with the base use case given the IO dispatcher
 * and the error interceptor.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ChangeUserFullNameUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ChangeUserFullNameUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.changeUserFullName(params.newUserFullName)

    /**
     * The name is forwarded as given, with no trimming or empty check here; the result is Unit or
     * a OneAppError.
     */
    data class Params(val newUserFullName: String)
}
