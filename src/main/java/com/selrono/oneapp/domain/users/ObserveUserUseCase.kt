/*
 * Exposes the user repository's stream of User values as a Flow, unlike GetUserUseCase's single
 * result; the FlowableUseCase base receives the IO dispatcher and error interceptor.
 */
package com.selrono.oneapp.domain.users

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveUserUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<User>(dispatchers.io, errorInterceptor) {

    override fun execute(): Flow<User> = repository.observeUser()
}
