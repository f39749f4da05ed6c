/*
 * Writes a DeviceId to a Parcel as an int type tag followed by that variant's fields, and rebuilds
 * it by reading the tag first and then the matching fields. `write` and `create` must stay in
 * step: a GE id writes the tag 0, the mac string and the element int, and a Tuya id writes the tag
 * 1 and its value string. An unknown tag or a null string on read throws IllegalStateException
 * through `error`.
 */
package com.selrono.oneapp.devices

import android.os.Parcel

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

import kotlinx.parcelize.Parceler

object DeviceIdParceler: Parceler<DeviceId> {

    // Type tags written ahead of the id's fields
    private const val GE = 0
    private const val TUYA = 1

    /**
     * Fields must be read in exactly the order write wrote them, because a Parcel is read
     * sequentially and any mismatch shifts every later value.
     */
    override fun create(parcel: Parcel): DeviceId {
        val type = parcel.readInt()
        return when (type) {
            GE -> {
                val mac = parcel.readString() ?: error("Mac address not parcelized")
                val element = parcel.readInt()
                GEDeviceId(mac, element)
            }
            TUYA -> {
                val id = parcel.readString() ?: error("No value parcelized")
                TuyaDeviceId(id)
            }
            else -> error("Unknown device id type $type was parcelized")
        }
    }

    override fun DeviceId.write(parcel: Parcel, flags: Int) {
        when (this) {
            is GEDeviceId -> {
                parcel.writeInt(GE)
                parcel.writeString(mac)
                parcel.writeInt(elementId)
            }
            is TuyaDeviceId -> {
                parcel.writeInt(TUYA)
                parcel.writeString(value)
            }
        }
    }

}
