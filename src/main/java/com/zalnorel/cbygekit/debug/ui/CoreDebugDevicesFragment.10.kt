package com.zalnorel.cbygekit.debug.ui

import android.net.Uri
import android.util.ArrayMap
import android.util.Log
import androidx.fragment.app.Fragment
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.command.QueryRGBCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiRssiAndIpCommand
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.util.toHexString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class CoreDebugDevicesFragment : Fragment() {

    companion object

    private suspend fun testFirmwareVersionBroadcast(deviceId: DeviceId) {
        val map = ArrayMap<Any, Any>()
        getBleDeviceController(deviceId).sendMulticastCommand(QueryFirmwareVersionCommand(),
            MeshAddress.BROADCAST).onResult { result ->
            result.entries.forEach {
                // If a key is reported again, the first value stays and later ones are ignored.
                if (!map.contains(it.key)) {
                    map[it.key] = it.value
                }
            }
        }
    }

    private suspend fun testRgbStatusBroadcast(deviceId: DeviceId) {
        val map = ArrayMap<Any, Any>()
        getBleDeviceController(deviceId).sendMulticastCommand(QueryRGBCommand(),
            MeshAddress.BROADCAST).onResult { result ->
            result.entries.forEach {
                if (!map.contains(it.key)) {
                    map[it.key] = it.value
                }
            }
        }
    }

    private suspend fun testWifiRssiAndIpBroadcast(deviceId: DeviceId) {
        val map = ArrayMap<Any, Any>()
        getBleDeviceController(deviceId).sendMulticastCommand(QueryWifiRssiAndIpCommand(),
            MeshAddress.BROADCAST).onResult { result ->
            result.entries.forEach {
                if (!map.contains(it.key)) {
                    map[it.key] = it.value
                }
            }
        }
    }

    private suspend fun updateFirmwareFromAsset(assetName: String, mac: String) {
        return updateFirmware(DeviceId.main(mac), Uri.parse("file://android_asset/$assetName"))
    }

    private suspend fun updateFirmwareFromMedia(deviceId: DeviceId, mediaFileName: String) {
        return updateFirmware(deviceId,
            Uri.parse("file:///sdcard/Android/data/${requireContext().packageName}/"
                + mediaFileName))
    }

    private suspend fun updateFirmware(deviceId: DeviceId, firmwareUri: Uri) {
        // Opening and reading the firmware stream block, so the whole update runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // A null stream or an unknown device ends the update with an IllegalStateException
            // before any connection is made.
            val stream = requireContext().contentResolver.openInputStream(
                firmwareUri) ?: error("Can't open $firmwareUri")
            val deviceModel = deviceService.getDevice(deviceId) ?: error("Device not found")
            // The firmware file name must contain the device type as "0x<hex>"
            check(firmwareUri.lastPathSegment?.contains("0x${deviceModel.type.value.toHexString()}", true)
                ?: false) { "Illegal firmware file: $firmwareUri" }
            // The image is read only after the file name check passes, so a file for another
            // device type is never loaded.
            val bytes = stream.readBytes()
            val controller = getBleDeviceController(deviceId)
            // The lock is held for the whole update, because collect below suspends until the
            // firmware flow completes.
            val lock = controller.newConnectionLock("FirmwareUpdate",
                ConnectionPriority.BALANCED).acquire()
            try {
                controller
                    .writeFirmwareImage(bytes, FirmwareVersion.UNKNOWN)
                    .collect { state ->
                        Log.v("CoreDebugDevicesFragment", "firmware update of ${deviceModel.type}: $state")
                    }
            } finally {
                // Released in finally so the connection lock is freed even when the write flow
                // throws or the coroutine is cancelled.
                lock.release()
            }
        }
    }

}
