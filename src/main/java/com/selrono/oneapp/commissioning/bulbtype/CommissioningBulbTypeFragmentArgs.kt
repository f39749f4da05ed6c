/*
 * Holds the two wiring flags passed to the bulb type screen and converts them to and from a Bundle
 * under the keys hasNeutralWire and fourWireOnOff. Both are required, and fromBundle rejects a
 * bundle that lacks either one.
 */
package com.selrono.oneapp.commissioning.bulbtype

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommissioningBulbTypeFragmentArgs(
    val hasNeutralWire: Boolean,
    val fourWireOnOff: Boolean,
) : NavArgs {
    /**
     * Writes both flags under the same keys that fromBundle reads, so a round trip gives back an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasNeutralWire", this.hasNeutralWire)
        result.putBoolean("fourWireOnOff", this.fourWireOnOff)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningBulbTypeFragmentArgs {
            bundle.classLoader = CommissioningBulbTypeFragmentArgs::class.java.classLoader
            val __hasNeutralWire : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("hasNeutralWire")) {
                __hasNeutralWire = bundle.getBoolean("hasNeutralWire")
            } else {
                throw IllegalArgumentException("Required argument \"hasNeutralWire\" is missing and does not have an android:defaultValue")
            }
            val __fourWireOnOff : Boolean
            if (bundle.containsKey("fourWireOnOff")) {
                __fourWireOnOff = bundle.getBoolean("fourWireOnOff")
            } else {
                throw IllegalArgumentException("Required argument \"fourWireOnOff\" is missing and does not have an android:defaultValue")
            }
            return CommissioningBulbTypeFragmentArgs(__hasNeutralWire, __fourWireOnOff)
        }
    }
}
