/*
 * Selects devices for device control by exact device id, by room, or by a group within a room.
 * Each variant supplies a `predicate` that callers run against a `Device`, and each implements
 * `Parcelable` by hand so it can be carried in `DeviceControlFragmentArgs`.
 */
package com.selrono.oneapp.home.devicecontrol

import android.os.Parcel
import android.os.Parcelable
import com.selrono.oneapp.devices.DeviceIdParceler
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId

sealed class DeviceControlFilter : Parcelable {

    abstract val predicate: (Device) -> Boolean

    data class DeviceFilter(val id: DeviceId) : DeviceControlFilter() {
        override val predicate: (Device) -> Boolean = { it.id == id }

        override fun describeContents() = 0

        /**
         * Only the id is written, through `DeviceIdParceler`; `CREATOR` reads it back with the
         * same parceler, so the write and read sides must stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(DeviceIdParceler) { id.write(dest, flags) }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeviceFilter> {
                override fun createFromParcel(source: Parcel) = DeviceFilter(DeviceIdParceler.create(source))
                override fun newArray(size: Int) = arrayOfNulls<DeviceFilter?>(size)
            }
        }
    }

    data class RoomFilter(val id: String?) : DeviceControlFilter() {
        /**
         * A device without a Room component yields null, so `RoomFilter(null)` matches exactly the
         * devices with no room, and a non-null id never matches them.
         */
        override val predicate: (Device) -> Boolean = { (it[Component.Room.Key] as? Component.Room)?.room?.id == id }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // `writeString` accepts null and `readString` returns it, so a null room id survives
            // the round trip.
            parcel.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<RoomFilter> {
                override fun createFromParcel(parcel: Parcel) = RoomFilter(parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<RoomFilter?>(size)
            }
        }
    }

    data class GroupFilter(val id: String, val roomId: String) : DeviceControlFilter() {
        /**
         * Both ids must match, so a device in a group with the same id but a different room is
         * excluded.
         */
        override val predicate: (Device) -> Boolean = {
            (it[Component.Room.Key] as? Component.Room)?.room?.id == roomId
                && (it[Component.Group.Key] as? Component.Group)?.group?.id  == id
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // `createFromParcel` reads in this same order, id first and then roomId; swapping
            // either side would exchange the two values.
            parcel.writeString(id)
            parcel.writeString(roomId)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<GroupFilter> {
                override fun createFromParcel(parcel: Parcel) = GroupFilter(parcel.readString()!!, parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<GroupFilter?>(size)
            }
        }
    }
}
