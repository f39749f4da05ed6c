/*
 * Carries the selected weekdays and an optional surtitle through a Parcel. writeToParcel writes
 * the set size, each day's enum name, then the surtitle, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package com.selrono.oneapp.elements.daypicker

import android.os.Parcel
import android.os.Parcelable
import com.selrono.oneapp.domain.time.WeekDay

data class DayPickerArgs(
        val selectedDays: Set<WeekDay>,
        val surtitle: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(selectedDays.size)
            selectedDays.forEach { writeString(it.name) }
            writeString(surtitle)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DayPickerArgs> {
            override fun createFromParcel(parcel: Parcel): DayPickerArgs {
                val size = parcel.readInt()
                val selectedDays = LinkedHashSet<WeekDay>(size)
                repeat(size) {
                    // Rebuilds each day by enum name, so a renamed constant makes valueOf throw.
                    selectedDays.add(WeekDay.valueOf(parcel.readString()!!))
                }
                return DayPickerArgs(selectedDays, parcel.readString())
            }
            override fun newArray(size: Int) = arrayOfNulls<DayPickerArgs>(size)
        }
    }
}
