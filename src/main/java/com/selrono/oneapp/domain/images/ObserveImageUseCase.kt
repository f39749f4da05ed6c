/*
 * Streams the image for a request by passing straight through to the repository's observe flow.
 * The IO dispatcher and error interceptor go to the flowable base class.
 */
package com.selrono.oneapp.domain.images

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveImageUseCase @Inject constructor(
    private val repository: ImageRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
): FlowableParamUseCase<Image?, ImageRequest>(dispatchers.io, errorInterceptor) {

    /**
     * The repository flow is returned as is, so every emission, null included, reaches the caller
     * unchanged.
     */
    override fun execute(params: ImageRequest): Flow<Image?> {
        return repository.observe(params)
    }
}
