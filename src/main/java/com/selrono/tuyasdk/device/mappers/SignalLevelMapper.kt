/*
 * Buckets a signal value given as a decimal string: 75 to 100 is HIGH, 50 to 74 MEDIUM, 0 to 49
 * LOW, and anything else, such as 101, NO_SIGNAL. Non-integer text makes toInt throw.
 */
package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SignalLevelMapper @Inject constructor() {
    
    fun map(from: String): WifiRssiLevel {
        return when (from.toInt()) {
            in 75..100 -> WifiRssiLevel.HIGH
            in 50 until 75 -> WifiRssiLevel.MEDIUM
            in 0 until 50 -> WifiRssiLevel.LOW
            else -> WifiRssiLevel.NO_SIGNAL
        }
    }
}
