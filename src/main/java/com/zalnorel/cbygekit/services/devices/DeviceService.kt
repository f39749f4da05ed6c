package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.OtaMode
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.WifiException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Read methods come in pairs. fetch* wraps failures in Result with GEError, while get* returns the
 * model directly with no Result wrapper. Mesh devices use DeviceId and standalone devices use
 * StandaloneDeviceId, and the two are never mixed.
 */
interface DeviceService : DeviceControllerService {
    /** Имеющий MacAddress */
    suspend fun fetchDevice(deviceId: DeviceId): Result<DeviceModel, GEError>

    /** Имеющий MacAddress */
    suspend fun fetchDevices(filter: DeviceFilter): Result<List<DeviceModel>, GEError>

    /** Имеющий MacAddress */
    suspend fun getDevice(deviceId: DeviceId): DeviceModel?
    /**
     * Overload that addresses a device by location and mesh address instead of DeviceId, with no
     * Result wrapper.
     */
    suspend fun getDevice(locationId: LocationId, meshAddress: MeshAddress): DeviceModel?

    /**
     * Same parameters and return type as the getDevice overload above.
     */
    suspend fun lookupDevice(locationId: LocationId, address: MeshAddress): DeviceModel?

    // Синхронно получаем существующий DeviceId по MAC добавленного по BLE устройства и его элементу
    fun getDeviceId(mac: MacAddress, elementId: Int): DeviceId

    // Синхронно получаем существующий MAC по DeviceId
    fun getMacAddress(deviceId: DeviceId): MacAddress

    /**
     * Get devices by filter
     *
     * Returns devices with available information (online, color, brightness).
     * Some information such as temperature is available without SIG Mesh connection.
     */
    suspend fun getDevices(filter: DeviceFilter): List<DeviceModel>
    /**
     * Scoped to a single location and filtered by a predicate on DeviceModel instead of a
     * DeviceFilter.
     */
    suspend fun getDevices(
        locationId: LocationId,
        predicate: (DeviceModel) -> Boolean
    ): List<DeviceModel>

    /**
     * Emits a non-null DeviceModel for one DeviceId.
     */
    fun observeDevice(deviceId: DeviceId): Flow<DeviceModel>

    /**
     * Observe devices by filter
     *
     * @see getDevices
     */
    fun observeDevices(filter: DeviceFilter): Flow<List<DeviceModel>>

    /**
     * Update device
     *
     * @param deviceId id of device
     * @param action action to modify device
     * @return updated device
     */
    suspend fun updateDevice(
        deviceId: DeviceId,
        action: (DeviceModel) -> DeviceModel?
    ): Result<DeviceModel, GEError>

    /**
     * Rename device
     *
     * Only alphanumeric and white space characters are allowed.
     *
     * @param deviceId id of device
     * @param newName name of device to set
     * @return renamed device
     */
    suspend fun renameDevice(
        locationId: LocationId,
        deviceId: DeviceId,
        newName: String
    ): Result<DeviceModel, GEError>

    /**
     * Delete device
     *
     * @param deviceId id of device
     * @param allowDeleteUnreachable delete device even if it is unreachable
     */
    suspend fun deleteDevice(
        locationId: LocationId,
        deviceId: DeviceId,
        allowDeleteUnreachable: Boolean = true
    ): Result<Unit, GEError>

    // DALDEMEX Subdevices
    val deviceStateFlow: Flow<DeviceState>

    /**
     * Access to device mesh connection manager
     *
     * @param deviceMac mac of device
     * @return device mesh connection manager
     */
    suspend fun getDeviceManager(deviceMac: MacAddress): DeviceManager

    /**
     * Access to device state data manager
     *
     * Observing these data requires sustained mesh connection with device. Connection to device will be established
     * on first observer and remains until no one observe these data.
     *
     * @param deviceId id of required device
     * @return device state data manager
     */
    suspend fun getDeviceStateManager(
        deviceId: DeviceId
    ): DeviceStateManager

    /**
     * Access to device state data manager
     *
     * Observing these data requires sustained mesh connection with device. Connection to device will be established
     * on first observer and remains until no one observe these data.
     *
     * @param deviceId id of required device
     * @return null if manager is not available for requested device
     */
    suspend fun getDeviceStateManagerOrNull(
        deviceId: DeviceId
    ): DeviceStateManager?

    /**
     * Access to device data point manager
     *
     * Observing these data requires sustained mesh connection with device. Connection to device will be established
     * on first observer and remains until no one observe these data.
     *
     * @param deviceId id of required device
     * @return device data point manager
     */
    suspend fun getDeviceDataPointManager(
        deviceId: DeviceId
    ): DeviceDataPointManager

    /**
     * Access to device data point manager
     *
     * Observing these data requires sustained mesh connection with device. Connection to device will be established
     * on first observer and remains until no one observe these data.
     *
     * @param deviceId id of required device
     * @return null if manager is not available for requested device
     */
    suspend fun getDeviceDataPointManagerOrNull(
        deviceId: DeviceId
    ): DeviceDataPointManager?

    /**
     * Find mesh devices
     *
     * @param locationId LocationId of the location
     * @param filter device filter
     * @param connectionType preferred connection type
     */
    fun findDevices(
        locationId: LocationId,
        filter: DeviceScanner.Filter,
        connectionType: ConnectionType,
        predicate: (DeviceRecord) -> Boolean = { true }
    ): Flow<List<DeviceRecord>>

    // TODO: add predicate filter to API
    suspend fun getStandaloneDevices(
        filter: DeviceFilter
    ): List<StandaloneDeviceModel>

    // TODO: add predicate filter to API
    fun observeStandaloneDevices(
        filter: DeviceFilter
    ): Flow<List<StandaloneDeviceModel>>

    /**
     * Result-wrapped counterpart of getStandaloneDevices, with failures returned as GEError.
     */
    suspend fun fetchStandaloneDevices(
        filter: DeviceFilter
    ): Result<List<StandaloneDeviceModel>, GEError>

    /**
     * Returns the model directly, with no Result wrapper.
     */
    suspend fun getStandaloneDevice(id: StandaloneDeviceId): StandaloneDeviceModel?
    /**
     * Unlike observeDevice, this Flow may emit null, so collectors must handle a standalone device
     * that has no model.
     */
    fun observeStandaloneDevice(id: StandaloneDeviceId): Flow<StandaloneDeviceModel?>

    /**
     * Unlike renameDevice, no LocationId is passed; the StandaloneDeviceId alone selects the
     * device.
     */
    suspend fun renameStandaloneDevice(
        id: StandaloneDeviceId,
        newName: String
    ): Result<StandaloneDeviceModel, GEError>

    /**
     * Unlike deleteDevice, this takes no LocationId and has no allowDeleteUnreachable flag.
     */
    suspend fun deleteStandaloneDevice(id: StandaloneDeviceId): Result<Unit, GEError>
    /**
     * Wi-Fi failures use WifiException rather than GEError. On success the result is a
     * notification carrying both connection and keys status.
     */
    suspend fun setWifi(
        mac: MacAddress,
        deviceType: DeviceType,
        ssid: String,
        key: String
    ): Result<WifiConnectionAndKeysStatusNotification, WifiException>

    /**
     * Errors here are typed as DeviceCommandException, not WifiException, even though this also
     * targets Wi-Fi by MAC and device type.
     */
    suspend fun setWifiOtaMode(
        mac: MacAddress,
        deviceType: DeviceType,
        mode: OtaMode
    ): Result<Unit, DeviceCommandException>

    /**
     * throwIfLocationAbsent defaults to false, so callers must pass true to opt into the throwing
     * behaviour.
     */
    suspend fun getHubDeviceController(
        locationId: LocationId,
        throwIfLocationAbsent: Boolean = false
    ): HubDeviceController?

    /**
     * Multicast and broadcast errors come back in the Result before any Flow exists. Values of T
     * are read only by collecting the returned Flow.
     */
    suspend fun <T> sendMulticastCommand(command: DeviceCommand<T, *>, deviceIds: Collection<DeviceId>): Result<Flow<T>, DeviceCommandException>
    /**
     * Broadcast is addressed by LocationId alone, so no device list is needed, unlike
     * sendMulticastCommand.
     */
    suspend fun <T> sendBroadcastCommand(command: DeviceCommand<T, *>, locationId: LocationId): Result<Flow<T>, DeviceCommandException>
}
