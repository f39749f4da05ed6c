/*
 * Drives one Telink BLE mesh device by delegating connection, pairing, messaging and firmware
 * writes to a TelinkDeviceBleManager. A command first has its destination resolved by
 * getRealAddress, is then gated by checkSupport, and is finally sent through the BLE manager while
 * its result is awaited. Commands that are not UnitDeviceCommand hold a low-power connection lock
 * while they are in flight, and single-destination commands may also be retried. Send failures are
 * logged at debug level before the Result is returned. A firmware image is streamed as fixed-size
 * chunks followed by an empty chunk, and progress is reported as a conflated flow of
 * FirmwareUpdateState.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.product.isMulticast
import com.zalnorel.cbygekit.services.devices.DeviceManagerImpl
import com.zalnorel.cbygekit.services.devices.DeviceStateManager
import com.zalnorel.cbygekit.services.devices.MeshDataProvider
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.UnitDeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import com.zalnorel.cbygekit.services.devices.exception.DeviceConnectionException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.IndicateDeviceState
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkDeviceBleManager
import com.zalnorel.cbygekit.services.devices.usecase.IndicateDeviceUseCase
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.util.runWithRetryResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Mesh-proxy controller for a single device, identified by deviceId, whose connection state,
 * notifications and locks are read straight from bleManager on each access.
 */
internal class TelinkBleDeviceController(
    override val deviceId: DeviceId,
    deviceManager: DeviceManagerImpl,
    private val bleManager: TelinkDeviceBleManager,
    private val meshDataProvider: MeshDataProvider,
    private val deviceStateManager: DeviceStateManager,
    private val indicateDeviceUseCase: IndicateDeviceUseCase,
) : AbstractDeviceController(deviceManager), MeshProxyBleDeviceController, BleDeviceControllerInternal {

    companion object {
        /**
         * Firmware is split into slices of this many bytes, and a shorter final slice is padded up
         * to this size before it is written.
         */
        private const val FIRMWARE_DATA_CHUNK_SIZE = 16
        private val log: Logger = Logging.getLogger("TelinkBleDeviceController")
        /**
         * Used for the per-command connection locks that sendCommand and sendMulticastCommand
         * create for commands that are not UnitDeviceCommand.
         */
        private val COMMAND_CONNECTION_PRIORITY = ConnectionPriority.LOW_POWER
    }

    /**
     * Nothing is launched in this scope here, but the firmware loop checks that it is still active
     * before each chunk, so cancelling it stops a write between chunks.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    override val connectionType: ConnectionType = ConnectionType.BLE

    override val connectionStateFlow: SharedFlow<ConnectionState>
        get() = bleManager.getConnectionStateFlow()

    override val statusNotificationFlow: Flow<StatusNotification>
        get() = bleManager.statusNotificationFlow

    override val connectionLocks: List<ConnectionLock>
        get() = bleManager.connectionLocks

    override fun connectAsync() {
        bleManager.connectAsync()
    }

    /**
     * Starts an asynchronous connect and then suspends until the manager reports the connection
     * ready or timeoutMillis passes, turning failures into DeviceConnectionException.
     */
    override suspend fun connect(timeoutMillis: Long): Result<Unit, DeviceConnectionException> {
        bleManager.connectAsync()
        // Timeouts become errors, any other cancellation is propagated
        val connectResult: Result<Unit, Throwable> = try {
            bleManager.awaitConnectionReady(timeoutMillis)
            Ok(Unit)
        } catch (e: Throwable) {
            // TimeoutCancellationException is itself a CancellationException, so it has to be
            // excluded here or a timeout would be rethrown instead of becoming an Err.
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            Err(e)
        }
        return connectResult.mapError { throwable ->
            DeviceConnectionException(
                "Can't connect - ${throwable.message}", throwable
            )
        }
    }

    override fun disconnectAsync() {
        bleManager.disconnectAsync()
    }

    override fun newConnectionLock(tag: String, connectionPriority: ConnectionPriority): ConnectionLock {
        return bleManager.newConnectionLock(tag, connectionPriority, true)
    }

    override suspend fun subscribeToMeshNotifications() = bleManager.subscribeToMeshNotifications()

    override suspend fun pairMesh(credentials: MeshCredentials): Result<Unit, DeviceOperationException> {
        return bleManager.pairMesh(credentials).mapError { err ->
            DeviceOperationException("Error pairing mesh", err)
        }
    }

    /**
     * Returns null when the provider has no mesh address for this deviceId, in which case no
     * device destination will match this device.
     */
    private suspend fun getMeshAddress(): MeshAddress? {
        return meshDataProvider.lookupMeshAddress(deviceId)
    }

    /**
     * A null destination and a device address equal to this device's own mesh address both become
     * MeshAddress.self(elementId). Non-device addresses and addresses of other devices pass
     * through unchanged, so if A is this device's address, A maps to self while another device's
     * address B stays B.
     */
    private suspend fun getRealAddress(destination: MeshAddress?): MeshAddress {
        return destination?.let {
            if (it.isDevice) {
                val deviceAddress = getMeshAddress()
                if (destination == deviceAddress) MeshAddress.self(deviceId.elementId) else destination
            } else {
                destination
            }
        } ?: MeshAddress.self(deviceId.elementId)
    }

    override suspend fun <T> sendCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<T, out DeviceCommandException> {
        // Violating this throws IllegalArgumentException rather than returning an Err.
        require(destination == null || !destination.isMulticast()) {
            "Destination can't be multicast. Use sendMulticastCommand() instead."
        }
        val realDestination = getRealAddress(destination)
        // If checkSupport returns an Err, nothing is sent and that error becomes the result.
        val result: Result<T, DeviceCommandException> = checkSupport(command, realDestination).andThen {
            // Unit commands are sent once, with no connection lock and no retry.
            if (command is UnitDeviceCommand) {
                bleManager.sendCommand(command, realDestination).andThen {
                    command.awaitResult()
                }
            } else {
                // The lock is acquired before the first attempt and released in finally, so it is
                // freed after success, after exhausted retries, and on exceptions or cancellation.
                val connectionLock = bleManager.newConnectionLock(
                    "command-${command.simpleName}", COMMAND_CONNECTION_PRIORITY, false
                ).acquire()
                try {
                    // A null retryCount counts as 0. Attempts numbered above 1 send
                    // command.duplicate(attempt - 1), so attempt 3 sends duplicate(2). Every
                    // failure, including a failed send, is wrapped as
                    // DeviceCommandResultTimeoutException around the original command.
                    runWithRetryResult(command.retryCount ?: 0) { attempt ->
                        val currentCommand = if (attempt > 1) command.duplicate(attempt - 1) else command
                        bleManager.sendCommand(currentCommand, realDestination).andThen {
                            currentCommand.awaitResult()
                        }.mapError { e ->
                            DeviceCommandResultTimeoutException(command, e)
                        }.onFailure { t ->
                            log.w(t, "Command failure. Attempt=$attempt")
                        }
                    }
                } finally {
                    connectionLock.release()
                }
            }
        }
        // The message is built only if debug logging is enabled for this tag, and it is dropped
        // when formatMessage yields null.
        if (result is Err) {
            val error = result.error
            val level = LogLevel.DEBUG
            val tag = log.tag
            if (log.isLoggable(tag, level)) {
                val message = log.formatMessage(
                    "Can't send command #${command.instanceId} $command to $destination @ ${deviceManager.deviceType}",
                    error
                )
                if (message != null) {
                    log.log(level, tag, message, error)
                }
            }
        }
        return result
    }

    override suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>, destination: MeshAddress?,
    ): Result<Flow<T>, out DeviceCommandException> {
        // A null or zero retryCount is accepted, while a positive value throws instead of
        // returning an Err.
        if (command.retryCount?.takeIf { it > 0 } != null) {
            throw UnsupportedDeviceOperationException("sendMulticastCommand doesn't support retryCount")
        }
        val realDestination = getRealAddress(destination)
        val flowResult: Result<Flow<T>, DeviceCommandException> = checkSupport(command, realDestination).andThen {
            if (command is UnitDeviceCommand) {
                bleManager.sendCommand(command, realDestination).andThen {
                    Ok(command.awaitMulticastResult())
                }
            } else {
                // The lock is held only while the result flow is being collected
                val connectionLock = bleManager.newConnectionLock(
                    "command-${command.simpleName}", COMMAND_CONNECTION_PRIORITY, false
                )
                // Acquiring in onStart means the lock is taken only when a collector starts, so a
                // returned flow that is never collected never holds it. onCompletion releases it
                // on normal end, error or cancellation, and each collection acquires and releases
                // it again.
                bleManager.sendCommand(command, realDestination).andThen {
                    Ok(command.awaitMulticastResult().onStart {
                        connectionLock.acquire()
                    }.onCompletion {
                        connectionLock.release()
                    })
                }
            }
        }
        if (flowResult is Err) {
            val error = flowResult.error
            val level = LogLevel.DEBUG
            val tag = log.tag
            if (log.isLoggable(tag, level)) {
                val message = log.formatMessage(
                    "Can't send command #${command.instanceId} $command to $destination @ ${deviceManager.deviceType}",
                    error
                )
                if (message != null) {
                    log.log(level, tag, message, error)
                }
            }
        }
        return flowResult
    }

    override suspend fun readFirmwareVersion(): Result<FirmwareVersion, out DeviceOperationException> {
        // Only devices whose type uses MCU OTA can report a version here, and every other type
        // gets an Err without any BLE traffic.
        if (deviceManager.deviceType.otaType != OTAType.MCU) {
            return Err(UnsupportedDeviceOperationException("Operation is not supported by this device type"))
        }
        // An Err from either read is returned as is, so a patch read is attempted only after the
        // version read succeeds.
        val deviceFirmwareVersion = when (val versionResult = bleManager.getFirmwareVersion()) {
            is Ok -> versionResult.value
            is Err -> return versionResult
        }
        val firmwarePatch = when (val patchResult = bleManager.getFirmwarePatch()) {
            is Ok -> patchResult.value
            is Err -> return patchResult
        }
        // A version of "1.2" with patch "3" gives "1.2.3", and a null or empty patch leaves "1.2"
        // unchanged.
        val versionString = if (!(firmwarePatch.isNullOrEmpty())) {
            deviceFirmwareVersion + "." + firmwarePatch
        } else {
            deviceFirmwareVersion
        }
        val firmwareVersion = FirmwareVersion(versionString, deviceManager.deviceType)
        // The state manager learns of the version before the caller receives it.
        deviceStateManager.onFirmwareVersionReceived(firmwareVersion)
        return Ok(firmwareVersion)
    }

    override suspend fun getRssi(): Result<Int, out Throwable> {
        return bleManager.getRssi()
    }

    /**
     * Indication start, stop and state are handled entirely by indicateDeviceUseCase.
     */
    override suspend fun startIndicate() = indicateDeviceUseCase.startIndicate()

    override suspend fun stopIndicate() = indicateDeviceUseCase.stopIndicate()

    override fun observeIndicateState(): Flow<IndicateDeviceState> = indicateDeviceUseCase.observeState()

    /**
     * Nothing runs until the flow is collected. conflate lets a slow collector skip intermediate
     * progress states instead of suspending the chunk writes.
     */
    override fun writeFirmwareImage(
        firmwareData: ByteArray,
        firmwareVersion: FirmwareVersion,
    ): Flow<FirmwareUpdateState> = flow {
        // This check sits outside the try, so empty data makes collection throw instead of
        // emitting UpdateFailed.
        require(firmwareData.isNotEmpty()) { "Firmware data size must be greater than zero" }
        val firmwareDataSize = firmwareData.size
        // Ceiling division: 33 bytes gives (33 - 1) / 16 + 1 = 3 chunks, and 32 bytes gives 2.
        val chunksSize = (firmwareDataSize - 1) / FIRMWARE_DATA_CHUNK_SIZE + 1
        try {
            bleManager.connectAsync()
            bleManager.awaitConnectionReady()

            // Starting at -1 guarantees that the 0% state is emitted for the first chunk.
            var lastProgress = -1
            for (i in 0 until chunksSize) {
                coroutineScope.ensureActive()
                // Update progress
                val progress = 100 * (i * FIRMWARE_DATA_CHUNK_SIZE) / firmwareDataSize
                if (progress != lastProgress) {
                    emit(FirmwareUpdateState.Sending(progress, firmwareDataSize))
                }
                lastProgress = progress
                // Full chunks are 16 bytes, and the last chunk is whatever remains, so 33 bytes
                // leaves 33 - 32 = 1.
                val chunkSize = minOf(FIRMWARE_DATA_CHUNK_SIZE, firmwareDataSize - i * FIRMWARE_DATA_CHUNK_SIZE)
                val currentChunk = firmwareData.sliceArray(i * FIRMWARE_DATA_CHUNK_SIZE until i * FIRMWARE_DATA_CHUNK_SIZE + chunkSize)
                // A chunk shorter than 16 bytes goes through Telink.pad with fill value 0U and
                // size 16 as unsigned bytes, then back to a ByteArray. Full chunks are written
                // unchanged, and the index i is passed with each chunk.
                bleManager.writeFirmwareDataChunk(
                    i,
                    if (currentChunk.size < FIRMWARE_DATA_CHUNK_SIZE) Telink.pad(
                        currentChunk.toUByteArray(),
                        0U,
                        FIRMWARE_DATA_CHUNK_SIZE
                    ).toByteArray() else currentChunk
                )
            }
            // The loop reports only the percentage sent before each chunk, so completion is
            // reported here explicitly.
            emit(FirmwareUpdateState.Sending(100, firmwareDataSize))
            // After all data chunks, an empty chunk is written at index chunksSize, one past the
            // last data index.
            bleManager.writeFirmwareDataChunk(chunksSize, ByteArray(0))
            emit(FirmwareUpdateState.UpdateSuccess)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled collector is not reported as a failed
            // update. Any other error is logged and emitted as UpdateFailed, and the flow then
            // completes normally.
            if (e is CancellationException) {
                log.v("Firmware write operation canceled")
                throw e
            }
            log.e(e, "Firmware write operation failure")
            emit(FirmwareUpdateState.UpdateFailed(e))
        }
    }.conflate()

}
