/*
 * Controls a hub over Xlink, turning each request into a command sent through the inherited
 * sendCommand. Construction fails for any non-hub device type, so every method can assume a hub.
 * Firmware queries branch on the requested id: the hub's own id uses the hub-info command, and any
 * other id is searched for in the hub's device list. Command failures come back as Err values
 * rather than exceptions, and release passes teardown to the Xlink device manager given at
 * construction.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.ProductCategory
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.MeshDataProvider
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubInfoCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMeshStatusCommand
import com.zalnorel.cbygekit.services.devices.command.StopSearchDevicesHubCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.delay

internal class XlinkHubDeviceController(
    override val deviceId: DeviceId,
    private val xlinkDeviceManager: XlinkDeviceManager,
    private val meshDataProvider: MeshDataProvider,
    private val hubManager: HubManager
) : AbstractXlinkDeviceController(xlinkDeviceManager), HubDeviceControllerInternal {

    companion object {
        private val log = Logging.getLogger("XlinkHubDeviceController")
    }

    override val log: Logger
        get() = Companion.log

    /**
     * Runs after the superclass is built, so the inherited deviceType is already available for the
     * hub check.
     */
    init {
        if (!deviceType.isHub()) {
            throw UnsupportedDeviceTypeException("$deviceType is not a hub")
        }
    }

    /**
     * A null destination means SELF. For a Sol-category hub, a self destination is replaced by the
     * mesh address looked up for this hub's id, and stays SELF if the lookup returns null. Any
     * other category, or a non-self destination, passes through unchanged. Example: a Sol hub with
     * a null destination looks up its id, and a missing entry yields SELF.
     */
    override suspend fun getRealAddress(destination: MeshAddress?): MeshAddress {
        val realDestination = destination ?: MeshAddress.SELF
        return if (this.deviceType.productCategory == ProductCategory.Sol && realDestination.isSelf) {
            meshDataProvider.lookupMeshAddress(deviceId) ?: realDestination
        } else {
            realDestination
        }
    }

    /**
     * The hub manager gets this hub's product type, and the success value is reduced to Unit.
     */
    override suspend fun setWifiCredentials(ssid: String, password: String): Result<Unit, GEError> {
        val productType = deviceType.productType
        return hubManager.setWifiCredentials(productType, ssid, password).mapToCompletion()
    }

    /**
     * Example: this.deviceId goes to the hub-info query, and any other id goes to the device-list
     * search.
     */
    override suspend fun queryFirmwareVersion(deviceId: DeviceId): Result<FirmwareVersion, DeviceOperationException> {
        return if (deviceId == this.deviceId) {
            queryHubFirmwareVersion()
        } else {
            queryDeviceFirmwareVersion(deviceId)
        }
    }

    override suspend fun queryDeviceStatuses(): Result<Unit, DeviceOperationException> {
        return sendCommand(QueryMeshStatusCommand()).mapToCompletion()
    }

    /**
     * A failed command's Err is returned as is. On success, the reported firmware string is
     * converted using this hub's deviceType.
     */
    private suspend fun queryHubFirmwareVersion(): Result<FirmwareVersion, DeviceOperationException> {
        val result = sendCommand(QueryHubInfoCommand())
        return when (result) {
            is Ok -> Ok(result.value.firmwareVersion.toFirmwareVersion(this.deviceType))
            is Err -> result
        }
    }

    /**
     * Each call fetches the whole device list and matches one entry by id. A missing id and a
     * failed command both give the same outer message, with the cause set to
     * DeviceNotFoundException or to the command's own error.
     */
    private suspend fun queryDeviceFirmwareVersion(deviceId: DeviceId): Result<FirmwareVersion, DeviceOperationException> {
        val result = sendCommand(QueryHubDeviceListCommand())
        return when (result) {
            is Ok -> result.value.devices.find { it.deviceId == deviceId }
                ?.let { Ok(FirmwareVersion(it.firmwareVersion, deviceType)) }
                ?: Err(DeviceOperationException("failed to read FirmwareVersions", DeviceNotFoundException("DeviceId $deviceId not found")))
            is Err -> Err(DeviceOperationException("failed to read FirmwareVersions", result.error))
        }
    }

    /**
     * With allowStop true, a failed stop command returns at once and its error is not reported,
     * since the function returns Unit.
     */
    override suspend fun awaitDeviceSearchIsInactive(allowStop: Boolean) {
        when (allowStop) {
            false -> TODO()
            true -> when (sendCommand(StopSearchDevicesHubCommand())) {
                // Pause after a successful stop command before returning
                is Ok -> delay(6000)
                is Err -> Unit
            }
        }
    }

    override suspend fun release() {
        this.xlinkDeviceManager.release()
    }
}
