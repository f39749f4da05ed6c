package com.zalnorel.cbygekit.debug.ui

import android.view.Menu
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.QueryHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.command.SearchDevicesHubCommand
import com.zalnorel.cbygekit.services.devices.command.SetPowerStateCommand
import com.zalnorel.cbygekit.services.devices.command.StartHubFirmwareUpdatesCommand
import kotlinx.coroutines.CoroutineScope

class CoreDebugDevicesFragment : Fragment() {
    companion object

    // Adds the "Hub" submenu and wires each entry to its hub action.
    private fun Menu.createHubMenu(item: DeviceItem, viewScope: CoroutineScope) {
        addSubMenu("Hub").run {
            add("Query mesh status").setAction {
                queryHubMeshStatus()
            }
            add("Query device list").setAction {
                queryHubDeviceList()
            }
            add("Start search devices").setAction {
                // Nothing is sent when there is no hub controller.
                getHubDeviceController()?.let { controller ->
                    controller.sendCommand(SearchDevicesHubCommand())
                }
            }
            // The stop entry sends the same search command with both arguments zero, while the
            // start entry uses its defaults.
            add("Stop search devices").setAction {
                getHubDeviceController()?.let { controller ->
                    controller.sendCommand(SearchDevicesHubCommand(0, 0))
                }
            }
            // Multicast to the broadcast address rather than a single command to the hub.
            add("Broadcast ON").setAction {
                getHubDeviceController()?.let { controller ->
                    controller.sendMulticastCommand(SetPowerStateCommand(PowerState.ON), MeshAddress.BROADCAST)
                }
            }
            add("Broadcast OFF").setAction {
                getHubDeviceController()?.let { controller ->
                    controller.sendMulticastCommand(SetPowerStateCommand(PowerState.OFF), MeshAddress.BROADCAST)
                }
            }
            add("Query hub info").setAction {
                queryHubInfo()
            }
            add("Query mesh name and password").setAction {
                queryHubMeshNameAndPassword()
            }
            add("Query firmware updates").setAction {
                // Unlike the entries above, which send nothing when no hub controller is
                // available, this entry and the next throw NullPointerException in that case.
                val controller = getHubDeviceController()!!
                controller.sendCommand(QueryHubFirmwareUpdatesCommand(false))
                    .onResult {
                        // requireContext() throws if the fragment is detached by the time the
                        // result arrives.
                        Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show()
                    }
            }
            add("Start firmware updates").setAction {
                val controller = getHubDeviceController()!!
                // Addressed to the hub itself, and the result is ignored.
                controller.sendMulticastCommand(StartHubFirmwareUpdatesCommand(false), MeshAddress.SELF)
                    .onResult { }
            }
            add("Set hub time").setAction {
                setHubTime()
            }
            add("Query hub time").setAction {
                queryHubTime()
            }
        }
    }
}
