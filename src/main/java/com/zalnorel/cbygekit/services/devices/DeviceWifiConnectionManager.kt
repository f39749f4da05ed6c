/*
 * Sends Wi-Fi credentials to an uncommissioned device and turns the connection status it reports
 * into a Result, announcing each success on a shared flow. setWifi sends SetWifiCommand and
 * decides whether the device is polled for a server connection. It then passes either the
 * immediate reply or a fresh status query to handleWifiConnectionStatusResponse, which maps each
 * status to Ok or a WifiException. For CONNECTED_WIFI on polled devices, pollUntilServerConnected
 * cycles three query commands for up to three sessions, resending the Wi-Fi command between
 * sessions. The only state kept across calls is the SSID flow.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.WifiConnectionStatus
import com.zalnorel.cbygekit.foundation.wifi.BuggyWifiReportingDeviceUseCase
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.command.QueryWifiStatusAndKeysCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiStatusCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiStatusRouterAndKeysCommand
import com.zalnorel.cbygekit.services.devices.command.SetWifiCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.WifiException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceWifiSsidInfo
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DeviceWifiConnectionManager(
    private val deviceService: DeviceService
) {
    /**
     * Built with default arguments, so there is no replay and no extra buffer: emit suspends until
     * current subscribers have taken the value, and a value emitted with no subscribers is lost.
     */
    private val _deviceWifiSsidFlow = MutableSharedFlow<DeviceWifiSsidInfo>()

    /**
     * Read-only view for collectors; it receives the MAC and SSID only after setWifi has produced
     * an Ok result.
     */
    val deviceWifiSsidFlow: Flow<DeviceWifiSsidInfo>
        get() = _deviceWifiSsidFlow

    /**
     * Returns SendCommandFailed when the initial SetWifiCommand cannot be sent; otherwise the
     * result comes from the status handling below, and the returned notification may have its
     * status replaced by CONNECTED_SERVER after polling.
     */
    suspend fun setWifi(mac: MacAddress, deviceType: DeviceType, ssid: String, key: String) : Result<WifiConnectionAndKeysStatusNotification, WifiException> {
        val deviceId = DeviceId.main(mac)
        val deviceController = deviceService.getUncommissionedDeviceController(deviceId, deviceType)

        val setWifiCommand = SetWifiCommand(ssid, key, deviceType)
        val notification = when (val setWifiResult = deviceController.sendCommand(setWifiCommand)) {
            is Ok -> setWifiResult.value
            is Err -> return Err(WifiException.SendCommandFailed(setWifiResult.error))
        }

        // The check depends on both the device id and the device type, so the polling decision is
        // made per call rather than fixed for a type.
        val buggyWifiReportingDeviceUseCase = BuggyWifiReportingDeviceUseCase(deviceService)
        // Only devices known to report their connection correctly are polled for the server connection
        val pollServerConnection = buggyWifiReportingDeviceUseCase.hasKnownConnectionReportingBug(
            deviceId, deviceType
        ) == false
        // An SSID_NOT_FOUND in the immediate reply is not taken as final: a separate
        // QueryWifiStatusAndKeysCommand is sent and its status handled instead, so the error is
        // returned only if that second answer also reports SSID_NOT_FOUND.
        val connectionResult = if (notification.connectionStatus != WifiConnectionStatus.SSID_NOT_FOUND) {
            handleWifiConnectionStatusResponse(
                notification,
                deviceController,
                setWifiCommand,
                pollServerConnection
            )
        } else {
            requestWifiStatus(
                deviceController,
                setWifiCommand,
                pollServerConnection
            )
        }

        // Emission happens before returning, so setWifi does not return until subscribers have
        // received the SSID info.
        if (connectionResult is Ok) {
            _deviceWifiSsidFlow.emit(
                DeviceWifiSsidInfo(
                    deviceMac = mac,
                    ssid = ssid
                )
            )
        }

        return connectionResult
    }

    /**
     * Maps the device's reported status to the caller's result; only CONNECTED_SERVER and
     * CONNECTED_WIFI can lead to Ok.
     */
    private suspend fun handleWifiConnectionStatusResponse(
        response: WifiConnectionAndKeysStatusNotification,
        deviceController: DeviceController,
        setWifiCommand: SetWifiCommand,
        pollServerConnection: Boolean
    ): Result<WifiConnectionAndKeysStatusNotification, WifiException> {
        return when (response.connectionStatus) {
            WifiConnectionStatus.CONNECTED_SERVER -> {
                // Successful connection at first attempt
                Ok(response)
            }
            WifiConnectionStatus.CONNECTED_WIFI -> {
                // On success, polling yields a status rather than a notification, so it is copied
                // into the original response and every other field stays as the device first
                // reported it.
                if (pollServerConnection) {
                    // Multiple re-tries required until we get a successful connection status
                    pollUntilServerConnected(deviceController, setWifiCommand)
                        .map { connectionStatus -> response.copy(connectionStatus = connectionStatus) }
                } else {
                    // Wait 7 seconds and then return successful connection
                    delay(7000)
                    // Devices that are not polled are reported as connected after the fixed wait,
                    // without any further status query.
                    Ok(response)
                }
            }
            WifiConnectionStatus.SSID_NOT_FOUND -> {
                Err(WifiException.SsidNotFound())
            }
            WifiConnectionStatus.WRONG_PASSWORD -> {
                Err(WifiException.WrongPassword())
            }
            WifiConnectionStatus.CONNECTION_FAILED -> {
                Err(WifiException.ConnectionFailed())
            }
            else -> {
                // Covers every status not listed above; the whole response goes into the message
                // to aid diagnosis.
                Err(WifiException.UnknownError("Error status = $response"))
            }
        }
    }

    /**
     * With the constants below, the delays alone can add up to about 3 × 30 × 1 s = 90 s before
     * the final failure, plus the time the commands take.
     */
    private suspend fun pollUntilServerConnected(
        deviceController: DeviceController,
        setWifiCommand: SetWifiCommand
    ): Result<WifiConnectionStatus, WifiException> {

        // Each session resets the error counters, so a query that was skipped in one session is
        // tried again in the next.
        for (session in 0 until SERVER_CONNECTION_SET_ATTEMPTS) {
            log.d("Starting $session connect to server polling session")

            // Failure counts start over in each session. A query is skipped for the rest of the
            // session once it has failed 5 times in a row; a success sets its count back to zero.
            var consecutiveErrorsQueryWifiStatusCommand = 0
            var consecutiveErrorsQueryWifiStatusAndKeysCommand = 0
            var consecutiveErrorsQueryWifiStatusRouterAndKeysCommand = 0

            // Within an attempt the three queries run in a fixed order, and the first reply of
            // CONNECTED_SERVER ends polling at once; any other status is ignored and polling goes
            // on.
            for (attempt in 0 until SERVER_CONNECTION_POLL_ATTEMPTS) {
                // A polling command is used until it reaches the maximum of consecutive errors
                val canRunQueryWifiStatusCommand =
                    consecutiveErrorsQueryWifiStatusCommand < SERVER_CONNECTION_MAX_CONSECUTIVE_ERRORS
                val canRunQueryWifiStatusAndKeysCommand =
                    consecutiveErrorsQueryWifiStatusAndKeysCommand < SERVER_CONNECTION_MAX_CONSECUTIVE_ERRORS
                val canRunQueryWifiStatusRouterAndKeysCommand =
                    consecutiveErrorsQueryWifiStatusRouterAndKeysCommand < SERVER_CONNECTION_MAX_CONSECUTIVE_ERRORS

                // The delay comes before the queries, so even the first query of a session waits
                // one interval after the previous command.
                delay(SERVER_CONNECTION_POLL_INTERVAL_MILLIS)

                log.d("Starting $attempt connect to server polling attempt")

                // Check time has come to use next QueryWifiStatusCommand
                if (canRunQueryWifiStatusCommand) {
                    val queryWifiStatusCommand = QueryWifiStatusCommand()
                    when(val queryWifiStatusCommandResult = deviceController.sendCommand(queryWifiStatusCommand)) {
                        is Ok -> {
                            consecutiveErrorsQueryWifiStatusCommand = 0
                            val connectionStatus = queryWifiStatusCommandResult.value.connectionStatus
                            if (connectionStatus == WifiConnectionStatus.CONNECTED_SERVER) {
                                return Ok(connectionStatus)
                            }
                        }
                        is Err -> {
                            consecutiveErrorsQueryWifiStatusCommand++
                        }
                    }
                }

                // Check time has come to use next QueryWifiStatusAndKeysCommand
                if (canRunQueryWifiStatusAndKeysCommand) {
                    val queryWifiStatusAndKeysCommand = QueryWifiStatusAndKeysCommand()
                    when(val queryWifiStatusCommandResult = deviceController.sendCommand(queryWifiStatusAndKeysCommand)) {
                        is Ok -> {
                            consecutiveErrorsQueryWifiStatusAndKeysCommand = 0
                            val connectionStatus = queryWifiStatusCommandResult.value.connectionStatus
                            if (connectionStatus == WifiConnectionStatus.CONNECTED_SERVER) {
                                return Ok(connectionStatus)
                            }
                        }
                        is Err -> {
                            consecutiveErrorsQueryWifiStatusAndKeysCommand++
                        }
                    }
                }

                // Check time has come to use next QueryWifiStatusRouterAndKeysCommand
                if (canRunQueryWifiStatusRouterAndKeysCommand) {
                    val queryWifiStatusRouterAndKeysCommand = QueryWifiStatusRouterAndKeysCommand()
                    when(val queryWifiStatusCommandResult = deviceController.sendCommand(queryWifiStatusRouterAndKeysCommand)) {
                        is Ok -> {
                            consecutiveErrorsQueryWifiStatusRouterAndKeysCommand = 0
                            val connectionStatus = queryWifiStatusCommandResult.value.connectionStatus
                            if (connectionStatus == WifiConnectionStatus.CONNECTED_SERVER) {
                                return Ok(connectionStatus)
                            }
                        }
                        is Err -> {
                            consecutiveErrorsQueryWifiStatusRouterAndKeysCommand++
                        }
                    }
                }

                // Skipped queries are not counted again, so this branch is reached only once all
                // three have been disabled for the session.
                if (!canRunQueryWifiStatusCommand && !canRunQueryWifiStatusAndKeysCommand && !canRunQueryWifiStatusRouterAndKeysCommand) {
                    log.d("All polling methods failed")
                    // In sessions 0 and 1 the Wi-Fi command is resent and the session ends early;
                    // the result of the resend is not checked.
                    if (session < SERVER_CONNECTION_SET_ATTEMPTS - 1) {
                        // Resend connect WiFi command
                        deviceController.sendCommand(setWifiCommand.duplicate())
                        log.d("Continue to the next polling session")
                        break
                    }
                    // In the last session nothing is resent, so exhausting all queries ends
                    // polling with a failure.
                    return Err(WifiException.ConnectionFailed())
                }

                // Reached after the 30th attempt of sessions 0 and 1, so the device gets the Wi-Fi
                // command again before the next session starts; the last session falls through to
                // the final failure instead.
                if (attempt == SERVER_CONNECTION_POLL_ATTEMPTS - 1 && session < SERVER_CONNECTION_SET_ATTEMPTS - 1) {
                    // Resend connect WiFi command
                    log.d("This isn't last polling session so try to reset wifi")
                    deviceController.sendCommand(setWifiCommand.duplicate())
                }
            }
        }

        // Connection failed
        return Err(WifiException.ConnectionFailed())
    }

    /**
     * Asks the device for its current status and handles the answer like the reply to the set
     * command; a failure to send becomes SendCommandFailed.
     */
    private suspend fun requestWifiStatus(
        deviceController: DeviceController,
        setWifiCommand: SetWifiCommand,
        pollServerConnection: Boolean
    ): Result<WifiConnectionAndKeysStatusNotification, WifiException> {
        return when (val queryResult = deviceController.sendCommand(QueryWifiStatusAndKeysCommand())) {
            is Ok -> handleWifiConnectionStatusResponse(queryResult.value, deviceController, setWifiCommand, pollServerConnection)
            is Err -> Err(WifiException.SendCommandFailed(queryResult.error))
        }
    }

    private companion object {
        /**
         * Number of polling sessions; the Wi-Fi command is resent before each session after the
         * first.
         */
        const val SERVER_CONNECTION_SET_ATTEMPTS = 3
        /**
         * Polling attempts per session, each one preceded by one interval of delay.
         */
        const val SERVER_CONNECTION_POLL_ATTEMPTS = 30
        const val SERVER_CONNECTION_POLL_INTERVAL_MILLIS = 1000L
        /**
         * A query is skipped for the rest of a session once it has failed this many times in a row.
         */
        const val SERVER_CONNECTION_MAX_CONSECUTIVE_ERRORS = 5

        /**
         * Shared by every instance, since it sits in the companion object.
         */
        val log = Logging.getLogger("DeviceWifiConnectionManager")
    }
}
