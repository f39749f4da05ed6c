/*
 * Writes a NavDirections as its action id followed by its argument bundle, and reads both back in
 * that order into a NavDirectionsParcel.
 */
package com.selrono.oneapp.util

import android.os.Bundle
import android.os.Parcel
import androidx.navigation.NavDirections
import kotlinx.parcelize.Parceler

object NavDirectionsParceler : Parceler<NavDirections> {
    override fun create(parcel: Parcel): NavDirections {
        val actionId = parcel.readInt()
        val arguments = parcel.readBundle(NavDirectionsParcel::class.java.classLoader)
        // A null bundle becomes an empty Bundle, so arguments is never null.
        return NavDirectionsParcel(actionId, arguments ?: Bundle())
    }

    override fun NavDirections.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionId)
        parcel.writeBundle(arguments)
    }
}
