package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

/**
 * Transforms a list of device connection info by filtering, updating the connection component,
 * adding the tracked device components, and updating settings restrictions.
 *
 * @param infoList The list of device connection info to transform
 * @param sceneStateMap A map of device IDs to their components
 * @param shouldBeIncluded A predicate to determine which devices should be included
 * @return A list of transformed devices
 */
internal fun GEDeviceDataSource.observeDevices(
    infoList: List<DeviceConnectionInfo>,
    sceneStateMap: Map<DeviceId, Set<Component>>,
    shouldBeIncluded: (Device) -> Boolean
): List<Device> {
    // Filtering runs first, so excluded devices never get component or restriction updates; the
    // last step still receives the full unfiltered infoList.
    return infoList
        .filter { connectionInfo ->
            val device = connectionInfo.device
            shouldBeIncluded(device)
        }
        .map { connectionInfo ->
            connectionInfo.updateDeviceConnectionComponent()
        }
        .map { connectionInfo ->
            connectionInfo.withDeviceComponents(sceneStateMap)
        }
        .map { connectionInfo ->
            connectionInfo.device.updateSettingsRestrictions(connectionInfo.connectionInfo, infoList)
        }
}
