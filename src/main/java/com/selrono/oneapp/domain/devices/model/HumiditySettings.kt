/*
 * Pairs a target humidity with a dry-mode flag; percentages outside 40..90 throw on construction.
 */
package com.selrono.oneapp.domain.devices.model

data class HumiditySettings(
    val percentage: Int,
    val dryMode: Boolean
) {
    init {
        require(percentage in 40..90) { "Humidity range must be between 40 and 90%" }
    }
}
