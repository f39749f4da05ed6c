/*
 * Accepts a pending invitation to a location by passing its id to LocationRepository, running on
 * the IO dispatcher with the error interceptor handed to the base use case.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class AcceptInvitationUseCase @Inject constructor(
    private val repository: LocationRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, AcceptInvitationUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * The repository's completion result is returned unchanged.
     */
    override suspend fun execute(params: Params) =
        repository.acceptInvitation(params.locationId)

    data class Params(val locationId: String)
}
