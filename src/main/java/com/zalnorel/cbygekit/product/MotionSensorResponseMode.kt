/*
 * Enumerates four motion sensor response modes, from disabled to simple.
 */
package com.zalnorel.cbygekit.product

enum class MotionSensorResponseMode {
    DISABLED,
    OCCUPANCY,
    VACANCY,
    SIMPLE
}
