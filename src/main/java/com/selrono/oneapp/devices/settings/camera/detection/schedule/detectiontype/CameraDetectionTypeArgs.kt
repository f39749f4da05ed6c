/*
 * Carries an integer toolbar title and a set of selected detection types between screens as a
 * Parcelable. writeToParcel writes the title, then the set size, then each type's name, and
 * createFromParcel must read them back in that same order.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import android.os.Parcel
import android.os.Parcelable

import com.selrono.oneapp.domain.devices.camera.DetectionType

import java.util.LinkedHashSet

data class CameraDetectionTypeArgs(
        val toolbarTitle: Int,
        val selectedTypes: Set<DetectionType>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(toolbarTitle)
        parcel.writeInt(selectedTypes.size)
        selectedTypes.forEach { parcel.writeString(it.name) }
    }

    companion object CREATOR : Parcelable.Creator<CameraDetectionTypeArgs> {
        override fun createFromParcel(parcel: Parcel): CameraDetectionTypeArgs {
            val title = parcel.readInt()
            val set = parcel.readInt()
            // The set {Motion, People} arrives as 2, then "Motion" and "People", and the
            // LinkedHashSet keeps that order. A name that matches no DetectionType throws from
            // valueOf.
            val selected = LinkedHashSet<DetectionType>(set)
            repeat(set) {
                selected += DetectionType.valueOf(parcel.readString()!!)
            }
            return CameraDetectionTypeArgs(title, selected)
        }

        override fun newArray(size: Int): Array<CameraDetectionTypeArgs?> {
            return arrayOfNulls(size)
        }
    }
}
