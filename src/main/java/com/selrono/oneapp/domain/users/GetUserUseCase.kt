/*
 * Fetches the current User once from the user repository as a result with OneAppError as the
 * failure type, passing the IO dispatcher and error interceptor to the ResultUseCase base.
 */
package com.selrono.oneapp.domain.users

import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class GetUserUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultUseCase<User, OneAppError>(dispatchers.io, errorInterceptor) {

    override suspend fun execute() = repository.getUser()
}
