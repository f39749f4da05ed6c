/*
 * Handles the xlink SDK's connect callback for one device manager and turns its integer result
 * into connection state changes. Codes 0 and 1 log which link was used and hand the device to
 * PerformConnectCoroutine. Code 200 is treated as a timeout, but only while the manager is still
 * Connecting. Any other code is logged as an error and ends in FailedToConnect with reason
 * UNKNOWN. Both failure paths publish Disconnecting before FailedToConnect and then ask the
 * manager to reconnect after a delay.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason
import com.zalnorel.cbygekit.services.devices.model.current

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.listener.ConnectDeviceListener

/**
 * Corresponds to [XlinkDeviceManager.performConnect].
 */
class PerformConnectListener(private val manager: XlinkDeviceManager) : ConnectDeviceListener() {

    override fun onConnectDevice(xDevice: XDevice, state: Int) {
        when (state) {
            // Connected over the local link
            0 -> {
                XlinkDeviceManager.log.d(XDeviceConnectedLocalLinkMessage(xDevice))
                PerformConnectCoroutine.invokeSuspendOnConnected(manager, xDevice)
            }

            // Connected over the outer link
            1 -> {
                XlinkDeviceManager.log.d(XDeviceConnectedOuterLinkMessage(xDevice))
                PerformConnectCoroutine.invokeSuspendOnConnected(manager, xDevice)
            }

            // CONNECT_DEVICE_TIMEOUT
            200 -> when (val currentState = manager.connectionStateFlow.current) {
                ConnectionState.Connecting -> {
                    // Blocking setters are used because this SDK callback is not a suspend
                    // function. Disconnecting carries FAILED_TO_CONNECT, while FailedToConnect
                    // carries TIMEOUT.
                    manager.setConnectionStateBlocking(ConnectionState.Disconnecting(DisconnectionReason.FAILED_TO_CONNECT))
                    manager.setConnectionStateBlocking(ConnectionState.FailedToConnect(DisconnectionReason.TIMEOUT))
                    manager.reconnectIfNecessaryDelayed()
                }

                else -> {
                    XlinkDeviceManager.log.v("CONNECT_DEVICE_TIMEOUT has been ignored / $currentState @ ${manager.deviceHandle}")
                    // Invalid state, ignore
                }
            }

            else -> {
                // For example, code 2 lands here: it is turned into readable text for the log, but
                // the stored reason is UNKNOWN whatever the code was.
                val errorMessage = XlinkUtils.getXlinkErrorMessage(state)
                XlinkDeviceManager.log.e("Connection failed: $errorMessage @ ${manager.deviceHandle} / ${manager.deviceType}")
                manager.setConnectionStateBlocking(ConnectionState.Disconnecting(DisconnectionReason.FAILED_TO_CONNECT))
                manager.setConnectionStateBlocking(ConnectionState.FailedToConnect(DisconnectionReason.UNKNOWN))
                manager.reconnectIfNecessaryDelayed()
            }
        }
    }
}
