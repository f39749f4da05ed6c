/*
 * Streams locally scanned Wi-Fi networks, keeping only those that support the 2 GHz band.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.map

class ObserveWifiNetworksLocalUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableUseCase<List<WifiScanResult>>(
    dispatchers.io,
    errorInterceptor,
) {
    override fun execute() = repository.scanLocal().map {
        // Applied to each emitted list: a network reporting 2 GHz among other bands stays, and one
        // without 2 GHz is dropped.
        it.filter { result ->
            result.supportedBands.contains(
                WifiFrequencyBand.BAND_2GHZ
            )
        }
    }
}
