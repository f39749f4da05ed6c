package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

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
