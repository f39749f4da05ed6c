package com.zalnorel.cbygekit.debug.ui

import androidx.fragment.app.Fragment
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubTimeCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMeshStatusCommand
import com.zalnorel.cbygekit.services.devices.command.SetTimeCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first

class CoreDebugDevicesFragment : Fragment() {

    private val deviceListAdapter = DeviceListAdapter()
    lateinit var deviceItems: List<DeviceItem>

    private suspend fun queryHubDeviceList() {
        // With no hub controller the query is skipped silently.
        val controller = getHubDeviceController() ?: return
        controller.sendCommand(QueryHubDeviceListCommand())
            .onResult { hubDeviceList -> showNotification(hubDeviceList) }
    }

    private suspend fun queryHubMeshStatus() {
        val controller = getHubDeviceController() ?: return
        controller.sendCommand(QueryMeshStatusCommand())
            .onResult { meshStatus -> showNotification(meshStatus) }
    }

    // Sets the hub clock to a fixed test date and time.
    private suspend fun setHubTime() {
        val controller = getHubDeviceController() ?: return
        val dateTime = LocalDateTime.of(2021, 4, 12, 17, 15)
        // The command's result is not observed.
        controller.sendCommand(SetTimeCommand(dateTime))
    }

    private suspend fun queryHubTime() {
        val controller = getHubDeviceController() ?: return
        controller.sendCommand(QueryHubTimeCommand())
            .onResult { hubTime -> showNotification(hubTime) }
    }

    private suspend fun checkFirmwareUpdates() {
        val locationId = getLocationId()
        val deviceService = getDeviceService()
        // first() takes only the device list current at call time and stops collecting, so devices
        // added later are not checked. Only main-device ids are sent.
        val deviceIds = deviceService.observeDevices(DeviceFilter.Location(locationId)).first()
            .map { device -> device.id }.filter(DeviceId::isMainDevice)
        val firmwareService = getFirmwareService()
        firmwareService.performFirmwareUpdatesCheck(locationId, deviceIds, true)
    }

    private fun clearNotifications() {
        // Throws if deviceItems has not been assigned yet, since it is lateinit.
        deviceItems.forEach { it.latestNotification = null }
        // Items are changed in place, so the adapter must be told to rebind; otherwise stale
        // notifications stay on screen.
        deviceListAdapter.notifyDataSetChanged()
    }

}
