package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateInfo
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Failures are returned as FirmwareException subclasses inside Result rather than thrown. Each
 * nested sealed hierarchy lets callers match errors exhaustively with `when`.
 */
interface FirmwareService {

	/**
	 * Use this to check available firmware updates for devices in the location.
	 *
	 * @param locationId location id
	 * @param deviceIds the list of deviceIds for which check is required
	 * @param force whether the check is forced
	 * @param timeoutMillis timeout in milliseconds
	 * @return Unit on success, or an error such as [PerformFirmwareUpdatesCheckError.Timeout]
	 */
	suspend fun performFirmwareUpdatesCheck(
		locationId: LocationId,
		deviceIds: List<DeviceId>,
		force: Boolean = true,
		timeoutMillis: Long = 0L
	): Result<Unit, FirmwareException>

	/**
	 * Same check as the overload above, but with no device list. The defaults for force and
	 * timeoutMillis match that overload.
	 */
	suspend fun performFirmwareUpdatesCheck(
		locationId: LocationId,
		force: Boolean = true,
		timeoutMillis: Long = 0L
	): Result<Unit, FirmwareException>

	/**
	 * This method would return firmware updates that are available for devices with specified [deviceIds].
	 *
	 * @param locationId specified location
	 * @param deviceIds specified list of devices
	 * @return a Flow with firmware updates that are available
	 */
	fun observeAvailableFirmwareUpdates(
		locationId: LocationId,
		deviceIds: Collection<DeviceId>
	): Flow<List<DeviceFirmwareUpdate>>

	/**
	 * The same as `fun observeAvailableFirmwareUpdates(locationId: LocationId, deviceIds: Collection<DeviceId>)`
	 * but for the specified location as a whole
	 *
	 * @see observeAvailableFirmwareUpdates
	 *
	 * @param locationId specified location
	 * @return a Flow with firmware updates that are available
	 */
	fun observeAvailableFirmwareUpdates(
		locationId: LocationId
	): Flow<List<DeviceFirmwareUpdate>>

	/**
	 * Starts the firmware update of the device and emits its progress
	 */
	fun updateDevice(
		locationId: LocationId,
		deviceMac: MacAddress
	): Flow<FirmwareUpdateProgress>

	/**
	 * Observes the firmware update state for the requested device.
	 */
	fun getFirmwareUpdateStateFlow(
		deviceMac: MacAddress
	): StateFlow<FirmwareUpdateState>

	/**
	 * Observes a flow of FW update progress for the requested devices.
	 *
	 * @param deviceMacs the devices for which to observe the flow
	 * @return Map of devices to their progress update samples if any
	 */
	fun getFirmwareUpdateProgressFlow(
		deviceMacs: Collection<MacAddress>
	): Flow<Map<MacAddress, FirmwareUpdateProgress>>

	/**
	 * Keyed by DeviceId, whereas updateDevice and the state and progress flows take a MacAddress,
	 * so callers need both identifiers.
	 */
	fun observeSuitableConnectionIsAvailable(deviceId: DeviceId): Flow<Boolean>

	/**
	 * On success the whole image is held in memory as one ByteArray.
	 */
	suspend fun getFirmwareImage(
		firmwareInfo: FirmwareUpdateInfo
	): Result<ByteArray, GetFirmwareImageError>

	sealed class PerformFirmwareUpdatesCheckError: FirmwareException() {
		// These variants are plain classes with no message, so every instance is a distinct
		// object. Compare them with `is`, never with equality.
		class Timeout: PerformFirmwareUpdatesCheckError()
		class LocationNotFound: PerformFirmwareUpdatesCheckError()
		class DeviceElementNotSupported: PerformFirmwareUpdatesCheckError()
	}

	sealed class GetLatestFirmwareUpdateInfoError: FirmwareException() {
		/**
		 * Overrides Throwable.message, so the text passed in is what logs and getMessage show.
		 */
		class Unknown(
			override val message: String
		): GetLatestFirmwareUpdateInfoError()
		class HttpError(
			override val message: String
		): GetLatestFirmwareUpdateInfoError()
		class DeviceDoesNotExist: GetLatestFirmwareUpdateInfoError()
		class UpgradingTaskDoesNotExist: GetLatestFirmwareUpdateInfoError()
	}

	sealed class GetFirmwareImageError: FirmwareException() {
		class WrongData(
			override val message: String
		): GetFirmwareImageError()
		/**
		 * Keeps the underlying failure as Throwable.cause so its stack trace survives.
		 */
		class HttpError(
			override val cause: Throwable
		): GetFirmwareImageError()
	}

	sealed class UpdateDeviceError: FirmwareException() {
		class DeviceDoesNotExist: UpdateDeviceError()
		/**
		 * Keeps the failure from fetching update info as the cause chain.
		 */
		class ErrorGettingUpdateInfo(
			override val cause: Throwable
		): UpdateDeviceError()
	}

}
