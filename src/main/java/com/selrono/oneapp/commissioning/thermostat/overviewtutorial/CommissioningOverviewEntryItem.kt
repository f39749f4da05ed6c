/*
 * Describes one overview step as a label string resource and a duration in minutes, and implements
 * Parcelable itself; writeToParcel and createFromParcel must keep the same order of three ints.
 */
package com.selrono.oneapp.commissioning.thermostat.overviewtutorial

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class CommissioningOverviewEntryItem(@StringRes val labelRes: Int, val shortestMinutes: Int, val longestMinutes: Int = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(labelRes)
        writeInt(shortestMinutes)
        writeInt(longestMinutes)
    }

    companion object CREATOR : Parcelable.Creator<CommissioningOverviewEntryItem> {
        /**
         * Reads the ints in the order they were written: label, shortest, longest.
         */
        override fun createFromParcel(parcel: Parcel) = CommissioningOverviewEntryItem(parcel.readInt(), parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<CommissioningOverviewEntryItem>(size)
    }
}
