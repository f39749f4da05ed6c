/*
 * Asks the user repository for an email two-factor code for one address, handing the IO dispatcher
 * and error interceptor to the CompletionParamUseCase base.
 */
package com.selrono.oneapp.domain.users

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class Email2FACodeUseCase @Inject constructor(
        private val repository: UserRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, Email2FACodeUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Email2FACodeUseCase.Params) = repository.email2FACode(params.email)

    /**
     * Holds only the address, which is passed to the repository unchanged.
     */
    data class Params(val email: String)
}
