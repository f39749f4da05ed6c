/*
 * Scans for devices through the hub of one location and reports them as a Flow of scan-record
 * sets. findDevices first deletes uncommissioned hub devices and multicasts a search command. Each
 * search-status notification then triggers a device-list query whose entries are validated, stored
 * as MAC-to-address assignments and turned by getScanResult into a filtered set that is emitted.
 * With completeResultOnly, a transformLatest stage waits out the remaining search time, stops the
 * search, pauses and emits only the latest snapshot. searchStartTimestamp is written by the inner
 * flow and read by that stage.
 */
package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.isNotValid
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.command.SearchDevicesHubCommand
import com.zalnorel.cbygekit.services.devices.command.StopSearchDevicesHubCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceScannerNoResultException
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.HubDeviceInfo
import com.zalnorel.cbygekit.services.devices.usecase.DeleteUncommissionedHubDevicesUseCase
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

internal class HubDeviceScanner(
    private val deviceService: DeviceServiceDefault,
    private val meshDataProvider: MeshDataProvider
) : DeviceScanner() {
    /**
     * The stop command is launched here rather than in the collector, so it is not cancelled
     * together with the flow that triggers it.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun findDevices(
        locationId: LocationId,
        filter: Filter,
        searchDurationSeconds: Int,
        completeResultOnly: Boolean
    ): Flow<Set<DeviceScanRecord>> {
        // Looked up on each call inside the flows; a missing controller makes error throw
        // IllegalStateException, which fails the flow.
        suspend fun getHubDeviceController(): HubDeviceController {
            val hubDeviceController = deviceService.getHubDeviceController(locationId)
            return hubDeviceController ?: error("HubDeviceController $locationId not found")
        }

        // Stays 0 until the multicast search succeeds; the completeResultOnly stage skips its wait
        // while it is 0.
        var searchStartTimestamp = 0L

        val searchFlowDeviceController = flow {
            val deviceController = getHubDeviceController()

            // Runs before the search command is sent, inside the flow, so it repeats on every
            // collection.
            val duhduc = DeleteUncommissionedHubDevicesUseCase(deviceService)
            duhduc.deleteAllUncommissionedDevices(locationId)

            deviceController.sendMulticastCommand(
                SearchDevicesHubCommand(searchDurationSeconds), MeshAddress.SELF
            ).onSuccess { notifications ->
                searchStartTimestamp = System.currentTimeMillis()

                // Lets onCompletion tell whether any set, and whether a non-empty one, was
                // emitted.
                var lastSetOfScanRecords: Set<DeviceScanRecord>? = null

                notifications
                    .onEach {
                        log.v("Search status notification received: $it")
                        // Every notification re-queries the full list; a failed query emits
                        // nothing for that notification.
                        deviceController.sendCommand(QueryHubDeviceListCommand()).onSuccess {
                            // validate response - check if device types known and MAC addresses valid
                            val validatedDeviceList = mutableListOf<HubDeviceInfo>()
                            // Entries with a null type or an invalid MAC are dropped here, so the
                            // checkNotNull below cannot fail.
                            it.devices.forEach { hubDeviceInfo ->
                                if (hubDeviceInfo.deviceType == null) { // unknown device type
                                    log.e("Unknown device type: $hubDeviceInfo - skipped")
                                } else if (hubDeviceInfo.deviceId.mac.isNotValid) {
                                    log.e("Invalid device mac address: $hubDeviceInfo - skipped")
                                } else {
                                    validatedDeviceList.add(hubDeviceInfo)
                                }
                            }
                            // update key MAC -> Address mapping table
                            validatedDeviceList.forEach { hubDeviceInfo ->
                                deviceService.putAddressAssignment(
                                    hubDeviceInfo.deviceId.mac,
                                    locationId,
                                    hubDeviceInfo.deviceAddress,
                                    checkNotNull(hubDeviceInfo.deviceType) { "deviceType is null" }
                                )
                            }
                            // prepare results
                            val currentSetOfScanRecords = getScanResult(
                                validatedDeviceList, filter.includeNewDevices, filter.includeKnownDevices
                            )

                            log.d("Search results: $currentSetOfScanRecords")

                            // Overwritten on each query, so only the newest result decides the
                            // no-result check.
                            lastSetOfScanRecords = currentSetOfScanRecords
                            emit(currentSetOfScanRecords)
                        }
                    }
                    .onCompletion { throwable ->
                        if (throwable == null && lastSetOfScanRecords.isNullOrEmpty()) {
                            throw DeviceScannerNoResultException()
                        }
                        // Stop is sent here on failure, cancellation or in streaming mode; with
                        // completeResultOnly and a normal finish, the transform stage sends it.
                        if (throwable != null || !completeResultOnly) {
                            coroutineScope.launch {
                                deviceController.sendCommand(StopSearchDevicesHubCommand().ignoreResult())
                            }
                        }
                    }
                    .collect()
            }.onFailure {
                // Rethrows the multicast failure so the collector sees it.
                throw it
            }
        }

        if (completeResultOnly) {
            // transformLatest cancels a pending wait when a newer snapshot arrives, so only the
            // last snapshot reaches emit. Example: 30 s search started at T, last snapshot at T+10
            // s, delay is 30000 + T − (T+10000) = 20000 ms; a negative delay returns at once.
            return searchFlowDeviceController.transformLatest { deviceSetSnapshot ->
                if(searchStartTimestamp > 0) {
                    val searchDuration = searchDurationSeconds * 1000
                    delay(searchDuration + searchStartTimestamp - System.currentTimeMillis())
                }
                getHubDeviceController().sendCommand(StopSearchDevicesHubCommand())
                // Fixed 7000 ms pause after stopping, before the snapshot is emitted.
                delay(7000)
                if (deviceSetSnapshot.isEmpty()) {
                    throw DeviceScannerNoResultException()
                }
                emit(deviceSetSnapshot)
            }
        }

        return searchFlowDeviceController
    }

    private suspend fun getScanResult(
        hubDevicesInfo: List<HubDeviceInfo>,
        includeNewDevices: Boolean,
        includeKnownDevices: Boolean
    ): Set<DeviceScanRecord> {
        // Keyed by MAC so that each hub entry can be marked new when no known device shares its
        // MAC.
        val devices = deviceService.getDevices(DeviceFilter.All).associateBy { it.mac }

        // Records get rssi 0 and the default mesh name. WIFI-OTA types are removed and only Light
        // or LightStrip are kept, then the flags choose: new=true, known=false keeps only unknown
        // MACs; both false yields an empty set.
        return hubDevicesInfo.map { deviceInfo ->
            deviceInfo.deviceType
                ?.let { deviceType ->
                    DeviceScanRecord(
                        mac = deviceInfo.deviceId.mac,
                        deviceType = deviceType,
                        isNewDevice = devices[deviceInfo.deviceId.mac] == null,
                        meshName = meshDataProvider.getDefaultMeshName(),
                        rssi = 0,
                        timestampMillis = System.currentTimeMillis(),
                        meshAddress = deviceInfo.deviceAddress
                    )
                }
        }
            .filterNotNull()
            .filterNot { it.deviceType.otaType == OTAType.WIFI }
            .filter { it.deviceType.productType == ProductType.Light || it.deviceType.productType == ProductType.LightStrip }
            .filter {
                (includeNewDevices && it.isNewDevice || includeKnownDevices && !it.isNewDevice)
            }.toCollection(ArraySet())
    }

    companion object {
        /**
         * One logger shared by all scanner instances.
         */
        private val log = Logging.getLogger("HubDeviceScanner")
    }
}
