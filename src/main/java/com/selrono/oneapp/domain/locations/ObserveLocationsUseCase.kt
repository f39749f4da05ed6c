/*
 * Streams updates for a single location by id, delegating to the repository's observe. The IO
 * dispatcher and error interceptor are handed to the flow base class.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Retrieves live data for the requested [Params.locationId]
 */
class ObserveLocationsUseCase @Inject constructor(
        private val repository: LocationRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : FlowableParamUseCase<Location, ObserveLocationsUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * As a data class, two Params with the same locationId compare equal.
     */
    data class Params(val locationId: String)

    override fun execute(params: Params): Flow<Location> = repository.observe(params.locationId)
}
