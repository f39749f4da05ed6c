/*
 * Exposes the repository's stream of one user's location shares as a parameterised flow use case.
 * The IO dispatcher and error interceptor are handed to the base class.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Observes all [LocationShare]s for the requested [Params.userId].
 */
class ObserveAllLocationSharesUseCase @Inject constructor(
        private val repository: LocationRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : FlowableParamUseCase<List<LocationShare>, ObserveAllLocationSharesUseCase.Params>
(dispatchers.io, errorInterceptor) {

    /**
     * A plain class rather than a data class, so two Params with the same userId are not equal.
     */
    class Params(val userId: String)

    /**
     * No mapping or filtering happens here; each list is passed on as the repository emits it.
     */
    override fun execute(params: Params): Flow<List<LocationShare>> = repository.observeAllLocationShares(params.userId)
}
