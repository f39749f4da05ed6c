/*
 * Exposes the repository's scan of a given device as a flow of scan-result lists, passing the
 * device id to scan unchanged. It differs from the commissioning variant only in calling scan
 * rather than scanCommissioning.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ObserveWifiNetworksFromDeviceUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<List<WifiScanResult>, ObserveWifiNetworksFromDeviceUseCase.Params>(
    dispatchers.io,
    errorInterceptor,
) {
    override fun execute(params: Params) = repository.scan(params.deviceId)

    data class Params(
        val deviceId: DeviceId
    )
}
