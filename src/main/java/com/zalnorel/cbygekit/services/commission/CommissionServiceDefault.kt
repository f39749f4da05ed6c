/*
 * Chooses a commissioning implementation for each call and builds a new instance of it every time.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.services.devices.CommissioningDeviceStorage
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.isHub
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService

internal class CommissionServiceDefault(
    private val deviceService: DeviceServiceDefault,
    private val locationService: LocationService,
    private val wifiDeviceService: WifiDeviceService,
    private val groupService: GroupService,
    private val motionSensorService: MotionSensorService,
    private val thermostatService: ThermostatService,
    private val commissioningDeviceStorage: CommissioningDeviceStorage,
) : CommissionService {
    /**
     * Standalone devices always go through the BLE implementation, whatever the location type.
     */
    override suspend fun commissionStandaloneDevice(builder: StandaloneDeviceCommissionBuilder) =
        BleDeviceCommissionService(
            deviceService,
            locationService,
            wifiDeviceService,
            groupService,
            motionSensorService,
            commissioningDeviceStorage,
        ).commissionStandaloneDevice(builder)

    /**
     * Hub locations are checked first, so isThermostatCommissioning is never evaluated for them.
     * That property throws through require when thermostats and other devices are mixed. An empty
     * device set satisfies all {}, so it goes to the thermostat service.
     */
    override suspend fun commission(builder: CommissionBuilder) = when {
        builder.location.isHub() -> HubDeviceCommissionService(
            deviceService,
            locationService,
            groupService,
        )

        builder.isThermostatCommissioning -> ThermostatCommissionService(
            deviceService,
            locationService,
            wifiDeviceService,
            groupService,
            thermostatService,
            commissioningDeviceStorage,
        )

        else -> BleDeviceCommissionService(
            deviceService,
            locationService,
            wifiDeviceService,
            groupService,
            motionSensorService,
            commissioningDeviceStorage,
        )
    }.commission(builder)
}
