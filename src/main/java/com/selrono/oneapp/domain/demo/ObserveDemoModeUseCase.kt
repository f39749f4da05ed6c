/*
 * Exposes demo mode as a Boolean flow by returning DemoRepository.observe unchanged, with no
 * mapping or filtering; the io dispatcher and error interceptor go to FlowableUseCase.
 */
package com.selrono.oneapp.domain.demo

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveDemoModeUseCase @Inject constructor(
    private val repository: DemoRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<Boolean>(dispatchers.io, errorInterceptor) {

    override fun execute(): Flow<Boolean> {
        return repository.observe()
    }
}
