/*
 * Wraps the repository's stream of all locations as a parameterless flow use case, handing the IO
 * dispatcher and error interceptor to the base class.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Observes all [Location]s.
 */
class ObserveAllLocationsUseCase @Inject constructor(
        private val repository: LocationRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : FlowableUseCase<List<Location>>(dispatchers.io, errorInterceptor) {

    /**
     * Each list is passed on unchanged from the repository Flow.
     */
    override fun execute(): Flow<List<Location>> = repository.observeAll()
}
