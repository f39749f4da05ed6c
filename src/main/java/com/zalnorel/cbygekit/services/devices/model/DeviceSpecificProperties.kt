package com.zalnorel.cbygekit.services.devices.model

/**
 * Device-specific data kept in a device model's properties map, keyed by class.
 */
interface DeviceSpecificProperties
