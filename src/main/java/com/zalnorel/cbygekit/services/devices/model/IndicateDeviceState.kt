/*
 * Two states, INACTIVE then ACTIVE, so INACTIVE has ordinal 0.
 */
package com.zalnorel.cbygekit.services.devices.model

enum class IndicateDeviceState {
    INACTIVE,
    ACTIVE,
}
