package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.BleProxyDeviceController
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.RoutingDeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.WifiProxyDeviceController
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * A generic representation of a device.
 */
interface DeviceManager {

  /**
   * Type of the device.
   */
  val deviceType: DeviceType

  /**
   * Device's MAC address.
   */
  val deviceMac: MacAddress

  /**
   * Connection types supported by the device.
   */
  val supportedConnectionTypes: Set<ConnectionType>

  /**
   * The connection type which is used by default to store data, execute commands, etc.
   */
  val defaultConnectionType: ConnectionType

  /**
   * Information indicating whether the device has WiFi & Cloud connection established.
   */
  fun observeCommissioningStatus(): StateFlow<CommissioningStatus>

  /**
   * Information indicating whether the device has a BLE connection available.
   */
  fun observeAvailabilityState(): StateFlow<AvailabilityState>

  /**
   * Information about available connection types (BLE / WiFi & Cloud).
   */
  fun observeAvailableConnectionTypes(): Flow<Set<ConnectionType>>

  /**
   * List of available connection types (BLE / WiFi & Cloud).
   */
  val availableConnectionTypesFlow: Flow<Set<ConnectionType>>

  /**
   * Gets a data point manager object that provides access to
   * data points corresponding to the [DataPointElement]s of the device. Please see [DataPointId]
   * to learn more about the mapping between elements and data points.
   */
  fun getDataPointManagerOrNull(): DeviceDataPointManager?

  /**
   * Gets a data point manager that provides access to
   * data points corresponding to the [DataPointElement]s of the device. Please see [DataPointId]
   * to learn more about the mapping between elements and data points.
   * Note: If given function is unsupported, it will throw an exception.
   */
  fun getDataPointManager(): DeviceDataPointManager =
    getDataPointManagerOrNull() ?: throw UnsupportedDeviceOperationException(
      "$deviceType doesn't support ${Capability.DataPointProtocol}"
    )

  /**
   * T is picked by the caller at the call site, so one element and connection type can be
   * requested as any DeviceController subtype.
   */
  fun <T : DeviceController> getDeviceController(
    elementId: Int,
    connectionType: ConnectionType
  ): T

  fun <T : DeviceController> getDeviceControllerOrNull(
    elementId: Int,
    connectionType: ConnectionType
  ): T?

  fun <T : DeviceController> getMainDeviceController(connectionType: ConnectionType): T =
    getDeviceController(0, connectionType)

  /**
   * Element 0 is treated as the main controller, so getMainDeviceController(WiFi) equals
   * getDeviceController(0, WiFi).
   */
  fun <T : DeviceController> getMainDeviceControllerOrNull(connectionType: ConnectionType): T? =
    getDeviceControllerOrNull(0, connectionType)

  fun <T : DeviceController> getDeviceController(
    deviceId: DeviceId,
    connectionType: ConnectionType
  ): T {
    // The controller lookup itself goes by element only, so this check keeps a DeviceId for
    // another device from being served by this device's element with the same index.
    require(deviceId.mac == deviceMac) { "Mac addresses don't match" }
    return getDeviceController(deviceId.elementId, connectionType)
  }

  fun <T : DeviceController> getDeviceControllerOrNull(
    deviceId: DeviceId,
    connectionType: ConnectionType
  ): T? {
    // A MAC mismatch still throws IllegalArgumentException here. Only a missing controller for the
    // element and connection type can yield null, so callers must pass a DeviceId for this device.
    require(deviceId.mac == deviceMac) { "Mac addresses don't match" }
    return getDeviceControllerOrNull(deviceId.elementId, connectionType)
  }
}

/**
 * Gets the current commissioning status.
 *
 * @see DeviceManager.observeCommissioningStatus
 */
val DeviceManager.commissioningStatus: CommissioningStatus
    /**
     * Reads the value once. Callers that must react to later changes should collect the observed
     * flow instead.
     */
    inline get() = observeCommissioningStatus().value

/**
 * Returns an instance of [T] for a given [DeviceId].
 *
 * @param deviceId The encoded device ID.
 * @return An instance of [T].
 * @throws IllegalArgumentException If the inferred device controller type is not supported by this SDK version.
 */
inline fun <reified T : DeviceController> DeviceManager.getDeviceController(deviceId: DeviceId): T =
    getDeviceController(deviceId, getDeviceControllerConnectionType(T::class))

/**
 * Returns an instance of [T] for a given [DeviceId], or null.
 *
 * @param deviceId The encoded device ID.
 * @return An instance of [T], or null.
 * @throws IllegalArgumentException If the inferred device controller type is not supported by this SDK version.
 */
inline fun <reified T : DeviceController> DeviceManager.getDeviceControllerOrNull(deviceId: DeviceId): T? =
    getDeviceControllerOrNull(deviceId, getDeviceControllerConnectionType(T::class))

/**
 * Matching is by exact class equality, not subtyping. A subclass or any other implementation of
 * these interfaces reaches the else branch and throws. The reified callers pass T::class, so the
 * declared type argument decides the result.
 */
fun <T : DeviceController> getDeviceControllerConnectionType(clazz: KClass<T>): ConnectionType = when {
    // Asking for the base DeviceController type yields a routing controller, not one bound to a
    // single transport.
    clazz == DeviceController::class || clazz == RoutingDeviceController::class -> ConnectionType.ROUTING
    clazz == BleDeviceController::class || clazz == BleDeviceControllerInternal::class -> ConnectionType.BLE
    clazz == BleProxyDeviceController::class -> ConnectionType.BLE_PROXY
    clazz == WifiDeviceController::class || clazz == WifiDeviceControllerInternal::class -> ConnectionType.WIFI
    clazz == WifiProxyDeviceController::class -> ConnectionType.WIFI_PROXY
    // Hub controllers share WIFI with plain Wi-Fi controllers, so the connection type alone cannot
    // tell a hub apart from a Wi-Fi device.
    clazz == HubDeviceController::class || clazz == HubDeviceControllerInternal::class -> ConnectionType.WIFI
    else -> throw IllegalArgumentException("Unsupported device controller class: $clazz")
}

/**
 * Returns a set of currently available connection types.
 *
 * @return A set of device connection types that are currently available.
 *
 * @see DeviceManager.availableConnectionTypesFlow
 */
suspend inline fun DeviceManager.availableConnectionTypes(): Set<ConnectionType> =
    availableConnectionTypesFlow.first()

/**
 * Returns whether the given [connectionType] is supported.
 */
inline fun DeviceManager.supports(connectionType: ConnectionType): Boolean =
    connectionType in supportedConnectionTypes
