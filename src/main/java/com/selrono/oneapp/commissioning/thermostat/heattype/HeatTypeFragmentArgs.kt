/*
 * Packs the one required Boolean navigation argument into a Bundle and reads it back; toBundle and
 * fromBundle share the key "isAuxHeatType", so changing it on one side alone breaks the round
 * trip.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype

import android.os.Bundle
import androidx.navigation.NavArgs

data class HeatTypeFragmentArgs(
        val isAuxHeatType: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAuxHeatType", this.isAuxHeatType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeatTypeFragmentArgs {
            bundle.classLoader = HeatTypeFragmentArgs::class.java.classLoader
            val __isAuxHeatType : Boolean
            if (bundle.containsKey("isAuxHeatType")) {
                __isAuxHeatType = bundle.getBoolean("isAuxHeatType")
            } else {
                // A Bundle without the key throws here rather than falling back to false.
                throw IllegalArgumentException("Required argument \"isAuxHeatType\" is missing and does not have an android:defaultValue")
            }
            return HeatTypeFragmentArgs(__isAuxHeatType)
        }
    }
}
