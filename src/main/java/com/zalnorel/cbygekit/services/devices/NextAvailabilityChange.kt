/*
 * Builds the next availability change by pairing the new state with the prior change's current
 * state, or with null when there is no prior change.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState

internal fun nextAvailabilityChange(
    current: DeviceManagerImpl.AvailabilityStateChange?,
    next: AvailabilityState
): DeviceManagerImpl.AvailabilityStateChange = DeviceManagerImpl.AvailabilityStateChange(
    next,
    current?.current
)
