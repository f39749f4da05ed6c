/*
 * Hooks the Wi-Fi RSSI and IP query command into the shared command polling observer by giving the
 * base class the command's class and the device service.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.QueryWifiRssiAndIpCommand

import javax.inject.Inject

/**
 * deviceService is passed by name, so any base-class parameters not given here keep their
 * defaults.
 */
class GEQueryWifiRssiAndIpCommandPollingObserver @Inject constructor(
    deviceService: DeviceService
) : GECommandPollingObserver(QueryWifiRssiAndIpCommand::class.java, deviceService = deviceService)
