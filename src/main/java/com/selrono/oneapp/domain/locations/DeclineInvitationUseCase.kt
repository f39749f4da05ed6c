/*
 * Declines a pending invitation to a location by passing its id to LocationRepository, on the IO
 * dispatcher with the error interceptor given to the base use case.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class DeclineInvitationUseCase @Inject constructor(
    private val repository: LocationRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, DeclineInvitationUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * Returns the repository's completion result as is.
     */
    override suspend fun execute(params: Params) =
        repository.declineInvitation(params.locationId)

    data class Params(val locationId: String)
}
