package com.selrono.oneapp.domain.wifi

import kotlin.ranges.IntRange

/**
 * Wifi frequency bands, each with the frequency range (MHz) used to detect it.
 */
enum class WifiFrequencyBand(val range: IntRange) {
    /**
     * Both ends are inclusive; a frequency outside both ranges matches no band.
     */
    BAND_2GHZ(2401..2495), // 2.4 GHz
    BAND_5GHZ(5030..5895), // 5 GHz
}
