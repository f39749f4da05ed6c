/*
 * Passes the repository's stream of status changes for one permission name straight through,
 * building the base flow use case with the main dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.permission

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveSystemPermissionStatusUseCase @Inject constructor(
    private val repository: SystemPermissionStatusRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<PermissionStatus, ObserveSystemPermissionStatusUseCase.Params>(
    dispatchers.main, errorInterceptor) {

    override fun execute(params: Params): Flow<PermissionStatus> {
        // The repository flow is returned as is, with no filtering or mapping, so each emission
        // reaches the collector.
        return repository.observePermissionStatus(params.permission)
    }

    data class Params(val permission: String)
}
