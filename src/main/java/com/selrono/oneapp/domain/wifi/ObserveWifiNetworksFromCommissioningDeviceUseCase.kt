/*
 * Exposes the repository's commissioning scan for one device as a flow of scan-result lists. The
 * base use case gets the io dispatcher and the error interceptor, and execute passes the device id
 * to scanCommissioning unchanged, with no filtering.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ObserveWifiNetworksFromCommissioningDeviceUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<List<WifiScanResult>, ObserveWifiNetworksFromCommissioningDeviceUseCase.Params>(
    dispatchers.io,
    errorInterceptor,
) {
    override fun execute(params: Params) = repository.scanCommissioning(params.deviceId)

    data class Params(
        val deviceId: DeviceId
    )
}
