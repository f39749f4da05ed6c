/*
 * Stops an OTA update by sending a StopWifiOtaUpdateCommand through the given controller and
 * returning sendCommand's result.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.command.StopWifiOtaUpdateCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController

internal suspend fun FirmwareServiceDefault.stopTelinkWifiOtaUpdate(controller: DeviceController) =
    controller.sendCommand(StopWifiOtaUpdateCommand())
