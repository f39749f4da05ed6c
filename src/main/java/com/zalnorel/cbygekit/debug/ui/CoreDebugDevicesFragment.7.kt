package com.zalnorel.cbygekit.debug.ui

import android.util.Log
import android.view.Menu
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.FanSpeed
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.services.devices.command.KickOutDeviceCommand
import com.zalnorel.cbygekit.services.devices.command.QueryAutomationCommand
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceSceneCommand
import com.zalnorel.cbygekit.services.devices.command.QueryDeviceTimeCommand
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMeshStatusCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMotionSensorScheduleCommand
import com.zalnorel.cbygekit.services.devices.command.QueryMotionSensorSettingsCommand
import com.zalnorel.cbygekit.services.devices.command.QueryRGBCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiOtaUpdateStatusCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiRssiAndIpCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiStatusAndKeysCommand
import com.zalnorel.cbygekit.services.devices.command.SetBrightnessCommand
import com.zalnorel.cbygekit.services.devices.command.SetComboCommand
import com.zalnorel.cbygekit.services.devices.command.SetFanSpeedCommand
import com.zalnorel.cbygekit.services.devices.command.SetPowerStateCommand
import com.zalnorel.cbygekit.services.devices.command.SleepDeviceCommand
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Debug screen whose per-device menu sends single commands over each transport, observes device
 * state and starts firmware updates.
 */
class CoreDebugDevicesFragment : Fragment() {

    companion object

    // Builds the debug actions of a device: commands, state observers, firmware update and a queue test.
    private fun Menu.createDeviceActionsMenu(item: DeviceItem, viewScope: CoroutineScope) {
        val deviceId = item.deviceId

        val commandsMenu = addSubMenu("Commands")

        commandsMenu.createMenuItem("Query time (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryDeviceTimeCommand())
        }

        // Light commands
        if (Capability.Combo in item.type.capabilities) {
            commandsMenu.createMenuItem("Set brightness to 1 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetBrightnessCommand(1))
            }
            commandsMenu.createMenuItem("Set brightness to 99 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetBrightnessCommand(99))
            }
            commandsMenu.createMenuItem("Send combo with brightness 1 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetComboCommand(PowerState.ON, 1, null))
            }
            commandsMenu.createMenuItem("Send combo with brightness 99 (BLE mesh)") {
                getBleMeshDeviceController(deviceId)
                    .sendCommand(SetComboCommand(PowerState.ON, 99, null))
            }
            commandsMenu.createMenuItem("Set Combo Random CCT (wifi proxy)") {
                getWifiProxyDeviceController(deviceId)
                    .sendCommand(SetComboCommand(
                        PowerState.ON,
                        Random.nextInt(10, 100),
                        CCTColor(Random.nextInt(1, 100))
                    ))
            }
            commandsMenu.createMenuItem("Set Combo Off (wifi proxy)") {
                getWifiProxyDeviceController(deviceId)
                    .sendCommand(SetComboCommand(
                        PowerState.OFF,
                        null,
                        null
                    ))
            }
        }

        if (Capability.RGBColor in item.type.capabilities) {
            commandsMenu.createMenuItem("Query RGB (wifi proxy)") {
                getWifiProxyDeviceController(deviceId)
                    .sendCommand(QueryRGBCommand())
            }
        }

        if (Capability.FanSpeed in item.type.capabilities) {
            commandsMenu.createMenuItem("Set Random Fan Speed (wifi proxy)") {
                // Only resolves the wifi proxy controller; no command is sent.
                getWifiProxyDeviceController(deviceId)
            }
            commandsMenu.createMenuItem("Set Random Fan Speed (routing)") {
                getDeviceService().getDeviceController(deviceId)
                    .sendCommand(SetFanSpeedCommand(FanSpeed.values()[Random.nextInt(FanSpeed.values().size)]))
            }
        }

        // Unlike the "wifi self" entries, the wifi proxy items are added for every device type,
        // whatever its wifi support.
        commandsMenu.createMenuItem("Query WiFi RSSI (wifi proxy)") {
            getWifiProxyDeviceController(deviceId)
                .sendCommand(QueryWifiRssiAndIpCommand())
        }

        // The "wifi self" entries exist only for device types that support wifi.
        if (item.type.supportsWifi) {
            commandsMenu.createMenuItem("Turn ON (wifi self)") {
                getWifiDeviceController(deviceId)
                    .sendCommand(SetPowerStateCommand(PowerState.ON))
            }
            commandsMenu.createMenuItem("Turn OFF (wifi self)") {
                getWifiDeviceController(deviceId)
                    .sendCommand(SetPowerStateCommand(PowerState.OFF))
            }
        }

        commandsMenu.createMenuItem("Turn ON (wifi proxy)") {
            getWifiProxyDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.ON))
        }
        commandsMenu.createMenuItem("Turn OFF (wifi proxy)") {
            getWifiProxyDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.OFF))
        }
        // "routing" entries take the controller the device service returns instead of asking for
        // BLE, mesh or wifi directly.
        commandsMenu.createMenuItem("Turn ON (routing)") {
            getDeviceService().getDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.ON))
        }
        commandsMenu.createMenuItem("Turn OFF (routing)") {
            getDeviceService().getDeviceController(deviceId)
                .sendCommand(SetPowerStateCommand(PowerState.OFF))
        }

        if (item.type.supportsWifi) {
            commandsMenu.createMenuItem("Query mesh status (wifi self)") {
                getWifiDeviceController(deviceId)
                    .sendCommand(QueryMeshStatusCommand())
            }
        }

        commandsMenu.createMenuItem("Query firmware version (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryFirmwareVersionCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query firmware version (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(
                    QueryFirmwareVersionCommand()
                        .setRetryCount(3)
                )
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query firmware version (broadcast)") {
            testFirmwareVersionBroadcast(deviceId)
        }

        commandsMenu.createMenuItem("Query OTA Update Status (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryWifiOtaUpdateStatusCommand(false))
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }
        commandsMenu.createMenuItem("Query OTA Update Status (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryWifiOtaUpdateStatusCommand(false))
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        // Multicasts to MeshAddress.BROADCAST through the BLE self controller. No onResult is
        // attached, so nothing is shown for the replies.
        commandsMenu.createMenuItem("Query OTA Update Status (broadcast)") {
            getBleDeviceController(deviceId)
                .sendMulticastCommand(QueryWifiOtaUpdateStatusCommand(false), MeshAddress.BROADCAST)
        }

        commandsMenu.createMenuItem("Query RGB status (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryRGBCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query RGB status (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryRGBCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query RGB status (broadcast)") {
            testRgbStatusBroadcast(deviceId)
        }

        commandsMenu.createMenuItem("Query WiFi RSSI and IP (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryWifiRssiAndIpCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi RSSI and IP (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryWifiRssiAndIpCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi connection status (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryWifiStatusAndKeysCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi connection status (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryWifiStatusAndKeysCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query WiFi RSSI and IP (broadcast)") {
            testWifiRssiAndIpBroadcast(deviceId)
        }

        if (Capability.Sleep in item.type.capabilities) {
            commandsMenu.createMenuItem("Sleep (BLE self)") {
                getBleDeviceController(deviceId)
                    .sendCommand(SleepDeviceCommand())
                    .onResult { Toast.makeText(requireContext(), "Sleep sent to $deviceId", Toast.LENGTH_LONG).show() }
            }
        }

        commandsMenu.createMenuItem("Query device groups (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryDeviceGroupCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }
        commandsMenu.createMenuItem("Query device groups (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryDeviceGroupCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query device scenes (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryDeviceSceneCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query scene schedules (BLE mesh)") {
            getBleMeshDeviceController(deviceId)
                .sendCommand(QueryAutomationCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Query sensor schedule (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryMotionSensorScheduleCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }
        commandsMenu.createMenuItem("Query sensor settings (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(QueryMotionSensorSettingsCommand())
                .onResult { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_LONG).show() }
        }

        commandsMenu.createMenuItem("Kick out (BLE self)") {
            getBleDeviceController(deviceId)
                .sendCommand(KickOutDeviceCommand())
        }

        val observeMenu = addSubMenu("Observe")

        // Collection runs in GlobalScope, not viewScope, so it outlives the fragment's view. Each
        // tap adds another collector that logs the same changes again.
        observeMenu.createMenuItem("Power State") {
            getDeviceService().getDeviceStateManager(deviceId)
                .observePowerState()
                .onEach { Log.d("CoreDebugDevices", "$deviceId (${item.type}) power state: $it") }
                .launchIn(GlobalScope)
        }

        observeMenu.createMenuItem("Brightness") {
            getDeviceService().getDeviceStateManager(deviceId)
                .observeBrightness()
                .onEach { Log.d("CoreDebugDevices", "$deviceId (${item.type}) brightness: $it") }
                .launchIn(GlobalScope)
        }

        observeMenu.createMenuItem("Color State") {
            getDeviceService().getDeviceStateManager(deviceId)
                .observeColorState()
                .onEach { Log.d("CoreDebugDevices", "$deviceId (${item.type}) color state: $it") }
                .launchIn(GlobalScope)
        }

        // Wifi-capable devices are updated through the firmware service by location and MAC. The
        // others get a file chosen by device type. These items go on the top menu, not in a
        // submenu.
        if (item.type.supportsWifi) {
            createMenuItem("Update firmware (OTA)") {
                getFirmwareService()
                    .updateDevice(getLocationId(), item.deviceId.mac)
            }
        } else {
            createMenuItem("Update firmware (BLE)") {
                updateFirmwareFromMedia(deviceId, getFirmwareFileName(item.type))
            }
        }

        // Sends 25 combos with brightness 1 to 25, one every 340 ms, so a run spans about 25 × 340
        // = 8500 ms. Each send gets its own GlobalScope coroutine, so a slow send never holds back
        // the next one. Only the delay sets the spacing, and the sends keep running after the
        // fragment is gone.
        createMenuItem("Test SetComboCommand queue") {
            for (i in 0 until 25) {
                GlobalScope.launch {
                    getDeviceService().getDeviceController(item.deviceId)
                        .sendCommand(SetComboCommand(PowerState.ON, i + 1, null))
                }
                // delay suspends, so this lambda has to run inside a coroutine. Without it all 25
                // launches would start at once and hit the queue together.
                delay(340)
            }
        }
    }
}
