/*
 * Watches the on and off images named by a true-image request and pairs them into one set, on the
 * io dispatcher with the shared error interceptor. The two repository flows are combined, so
 * nothing is emitted until each has emitted once, and a new value follows every change on either
 * side.
 */
package com.selrono.oneapp.domain.images.trueimage

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.images.ImageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveTrueImagesUseCase @Inject constructor(
    private val repository: ImageRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<TrueImageSet?, TrueImageRequest>(
    dispatchers.io, errorInterceptor
) {

    override fun execute(params: TrueImageRequest): Flow<TrueImageSet?> {
        // Emits once both the on and off images are available (the repository emits no missing
        // image)
        return repository.observe(params.onRequest)
            .combine(repository.observe(params.offRequest)) { on, off ->
                if (on != null && off != null) {
                    TrueImageSet(on, off)
                } else {
                    // A null from either side yields null rather than a partial set.
                    null
                }
            }
    }
}
