package com.zalnorel.cbygekit.services.devices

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
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import kotlinx.coroutines.flow.first
import kotlin.reflect.KClass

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
