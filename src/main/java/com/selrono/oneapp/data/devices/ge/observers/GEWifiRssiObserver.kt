/*
 * Chooses how a device's WiFi signal strength is observed: devices whose type lists the data point
 * protocol capability use the data point observer, and all others use the command polling
 * observer.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GEWifiRssiObserver @Inject constructor(
    private val deviceService: DeviceService,
    private val commandObserver: GEQueryWifiRssiAndIpCommandPollingObserver,
    private val dataPointObserver: GEWifiRssiDataPointObserver
): GEComponentObserver {

    override suspend fun observe(id: GEDeviceId): Flow<List<Component>>
    {
        // getDevice can return null; a null device, type or capability set makes the check below
        // not true, so such devices fall to command polling.
        val deviceModel = deviceService.getDevice(id.toGEType())
        // Devices without data point protocol support are polled via commands
        return if (deviceModel?.type?.capabilities?.contains(Capability.DataPointProtocol) != true)
        {
            commandObserver.observe(id)
        }
        else
        {
            dataPointObserver.observe(id)
        }
    }
}
