package com.zalnorel.cbygekit.services.devices.model

/**
 * Sealed, so every implementation sits in this package and module and `when` can be exhaustive.
 */
sealed interface DeviceSpecificProperties
