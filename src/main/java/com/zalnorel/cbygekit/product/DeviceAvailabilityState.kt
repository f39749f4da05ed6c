/*
 * Carries the set of connection types a device is available on.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import com.zalnorel.cbygekit.services.devices.model.ConnectionType

data class DeviceAvailabilityState(val availableConnectionTypes: Set<ConnectionType>) : DeviceStatePart
