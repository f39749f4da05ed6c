package com.zalnorel.cbygekit.debug.ui

import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.zalnorel.cbygekit.foundation.model.macAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.KickOutDeviceCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubInfoCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubMeshNameAndPasswordCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.HubInfoNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubMeshNameAndPasswordNotification

class CoreDebugDevicesFragment : Fragment() {

    companion object

    // -------- Device menu / hub queries

    private fun showMenu(view: View) {
        // The popup is anchored to the view that was tapped.
        val popup = PopupMenu(requireContext(), view).apply {
            menu.add("Check firmware updates").setAction { checkFirmwareUpdates() }
            menu.add("Test request coordinator").setAction { testRequestCoordinator() }

            with(menu.addSubMenu("Scene")) {
                add("Add scene").setAction { addScene() }
                add("Execute scene").setAction { executeScene() }
                add("Delete scene").setAction { deleteScene() }
            }

            with(menu.addSubMenu("Hard reset")) {
                // Each fixed MAC and type pair becomes its own item, labelled "MAC / type".
                addHardResetItem("78:6D:EB:68:03:08", DeviceType.ThermostatGenI)
                addHardResetItem("78:6D:EB:68:00:AA", DeviceType.ThermostatGenI)
            }
        }
        popup.show()
    }

    // Temporarily assigns the device to this location so it can be reached, kicks it out,
    // then drops the assignment again.
    private fun Menu.addHardResetItem(deviceMac: String, deviceType: DeviceType) {
        // The address is parsed once, when the item is added, so every click reuses the same
        // value.
        val mac = macAddress(deviceMac)
        add("$deviceMac / $deviceType").setAction {
            deviceService.putAddressAssignment(
                mac,
                getLocationId(),
                MeshAddress.SELF,
                deviceType,
            )

            // The command is sent only after the assignment above exists; the assignment is
            // removed right after the send call returns.
            deviceService
                .getUncommissionedDeviceController(DeviceId.main(mac), deviceType)
                .sendCommand(KickOutDeviceCommand())

            deviceService.removeAddressAssignments(mac)
        }
    }

    private suspend fun queryHubMeshNameAndPassword() {
        // Without a hub controller this returns without any toast.
        val hubController = getHubDeviceController() ?: return
        val result = hubController.sendCommand(QueryHubMeshNameAndPasswordCommand())
        // Only a reply of this notification type is toasted. requireContext throws if the fragment
        // is detached by the time the reply arrives.
        result.onResult { notification: HubMeshNameAndPasswordNotification ->
            Toast.makeText(requireContext(), notification.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private suspend fun queryHubInfo() {
        val hubController = getHubDeviceController() ?: return
        val result = hubController.sendCommand(QueryHubInfoCommand())
        result.onResult { notification: HubInfoNotification ->
            Toast.makeText(requireContext(), notification.toString(), Toast.LENGTH_LONG).show()
        }
    }

}
