/*
 * Commissions thermostats by supplying the thermostat-specific steps to a commissioning base class
 * that is shared with other non-hub devices. Each step is a suspend function that takes the shared
 * CommissionBuilder and returns a Result. The thermostat steps add each device to the builder's
 * location, turn off automatic OTA updates, and publish each thermostat's configured data points.
 * Their order comes from the commissionWorkflow list.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.CommissioningDeviceStorage
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.devices.thermostat.model.getDataPoints
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.ensureActive

/**
 * Passes every dependency except the thermostat service to the base class; the thermostat service
 * is used only to publish data points.
 */
internal class ThermostatCommissionService(
    override val deviceService: DeviceServiceDefault,
    override val locationService: LocationService,
    override val wifiDeviceService: WifiDeviceService,
    override val groupService: GroupService,
    private val thermostatService: ThermostatService,
    override val commissioningDeviceStorage: CommissioningDeviceStorage,
) : BaseNonHubDeviceCommissionService(
    deviceService,
    locationService,
    wifiDeviceService,
    groupService,
    commissioningDeviceStorage
) {
    override val log: Logger = Logging.getLogger("ThermostatCommissionService")

    override suspend fun writeChangesToCloudOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        // Devices are added in ascending id order, so repeated runs over the same builder add them
        // in the same sequence.
        for (device in builder.devices.sortedBy { commissionedDevice -> commissionedDevice.id }) {
            // meshAddress and name must be set by this point, or the !! operator throws a
            // NullPointerException; the Wi-Fi MAC, SSID, temperature unit and HVAC system may be
            // null.
            val deviceModel = DeviceModel.createNewThermostat(
                builder.location.id,
                DeviceId(device.device.mac, device.elementId),
                device.setWifiResponseModel?.wifiMacAddress?.value,
                device.setWifiResponseModel?.ssid,
                device.device.deviceType,
                device.meshAddress!!,
                device.name!!,
                device.switchId,
                device.thermostatInfo?.temperatureUnit,
                device.thermostatInfo?.hvacSystem
            )
            locationService.addDevice(
                builder.location.id,
                deviceModel
            )
        }
        val level = LogLevel.INFO
        val tag = log.tag
        // Checks whether the level is loggable before formatting the message, and logs nothing
        // when formatMessage returns null.
        if (log.isLoggable(tag, level)) {
            log.formatMessage("writeChangesToCloudOperation complete", null)?.let { message ->
                log.log(level, tag, message, null)
            }
        }
        return Ok(Unit)
    }

    /**
     * Publishes an AutoOtaUpdate value of false to each device whose type supports data points;
     * this filter differs from the capability check used in setDataPointsOperation.
     */
    private suspend fun disableAutoOtaUpdates(builder: CommissionBuilder): Result<Unit, GEError> {
        // Throws a CancellationException if the coroutine has already been cancelled, before
        // anything is published.
        coroutineContext.ensureActive()
        log.i("Disabling Auto OTA...")
        builder.devices
            .filter { it.device.deviceType.supportsDataPoints }
            .forEach {
                thermostatService.getDataPointManager(it.id).publish(
                    AutoOtaUpdateSetDataPoint(
                        false
                    )
                )
            }
        return getOk()
    }

    private suspend fun setDataPointsOperation(builder: CommissionBuilder): Result<Unit, GEError> {
        coroutineContext.ensureActive()
        val startLevel = LogLevel.INFO
        val startTag = log.tag
        if (log.isLoggable(startTag, startLevel)) {
            log.formatMessage("Setting data points for devices", null)?.let { message ->
                log.log(startLevel, startTag, message, null)
            }
        }
        // Only devices with the DataPointProtocol capability get data points, and each must carry
        // thermostatInfo; otherwise checkNotNull throws an IllegalStateException.
        builder.devices
            .asSequence()
            .filter { it.device.deviceType.capabilities.contains(Capability.DataPointProtocol) }
            .forEach { thermostat ->
                val thermostatInfo = checkNotNull(thermostat.thermostatInfo) { "thermostatInfo is null" }
                val result = thermostatService.getDataPointManager(thermostat.id).publish(
                    thermostatInfo.getDataPoints()
                )
                if (result is Ok) {
                    log.i("Successfully set dataPoints to ${thermostat.device.mac}")
                }
                if (result is Err) {
                    log.e(result.error, "Failed to set dataPoints to ${thermostat.device.mac}")
                    // Because forEach is inline, this return leaves the whole function on the
                    // first failure. For example, with three thermostats where the second fails,
                    // the third is never published. The publish error is logged and replaced by
                    // CommissionFailedToSetDataPoints.
                    return Err(GEError(GEErrorCode.CommissionFailedToSetDataPoints))
                }
            }
        val level = LogLevel.INFO
        val tag = log.tag
        if (log.isLoggable(tag, level)) {
            log.formatMessage("Done setting the DataPoints for devices", null)?.let { message ->
                log.log(level, tag, message, null)
            }
        }
        // Reached only if every matching device published successfully, or if none matched.
        return Ok(Unit)
    }

    /**
     * Lists the commissioning steps in order. The cloud write comes before the OTA and data-point
     * steps, and queryFirmwareVersion is last.
     */
    override val commissionWorkflow: List<suspend (CommissionBuilder) -> Result<Unit, GEError>> =
        listOf(
            { builder -> connectAndPairOperation(builder) },
            { builder -> assignDevicesToMeshOperation(builder) },
            { builder -> setMeshAddressOperation(builder) },
            { builder -> setTimeOnDevicesOperation(builder) },
            { builder -> subscribeDevices(builder) },
            { builder -> writeChangesToCloudOperation(builder) },
            { builder -> disableAutoOtaUpdates(builder) },
            { builder -> setDataPointsOperation(builder) },
            { builder -> queryFirmwareVersion(builder) }
        )
}
