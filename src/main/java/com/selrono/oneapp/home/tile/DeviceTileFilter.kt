/*
 * Selects the devices that belong to one tile category and can be passed through a Parcel. Only
 * the category's enum name is written, and createFromParcel rebuilds it with valueOf.
 */
package com.selrono.oneapp.home.tile

import android.os.Parcel
import android.os.Parcelable

import com.selrono.oneapp.domain.devices.model.Device

data class DeviceTileFilter(val classification: DeviceTileClassification) : Parcelable {

    /**
     * Declared in the body, so it is rebuilt by each construction and left out of the data class's
     * equals and hashCode.
     */
    val predicate: (item: Device) -> Boolean = { device ->
        device.getTileClassification() == classification
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classification.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceTileFilter> = object : Parcelable.Creator<DeviceTileFilter> {
            override fun createFromParcel(parcel: Parcel) = DeviceTileFilter(DeviceTileClassification.valueOf(parcel.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<DeviceTileFilter>(size)
        }
    }
}
