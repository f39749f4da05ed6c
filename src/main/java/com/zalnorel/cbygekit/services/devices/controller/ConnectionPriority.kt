/*
 * Three connection priority levels, from lowest power to highest.
 */
package com.zalnorel.cbygekit.services.devices.controller

enum class ConnectionPriority {
    LOW_POWER,
    BALANCED,
    HIGH,
}
