/*
 * Defines the filters a device settings pager uses to pick devices: each variant supplies a
 * predicate over Device and also writes and rebuilds itself through a Parcel. The two singleton
 * variants write one marker int, which their creators read and discard before returning the same
 * object. The data-class variants write their ids or classification names in a fixed order, and
 * each createFromParcel must read them back in that same order.
 */
package com.selrono.oneapp.devices.settings.pager

import android.os.Parcel
import android.os.Parcelable

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.children
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.domain.devices.model.room

sealed class DeviceSettingsPagerFilter : Parcelable {
    /**
     * Each variant defines this test; callers apply it to a Device to decide whether it belongs to
     * the page.
     */
    abstract val predicate: (Device) -> Boolean

    object GlobalFilter : DeviceSettingsPagerFilter() {
        /**
         * Matches only when neither the device nor any of its children lists Component.Room.Key
         * among its capabilities.
         */
        override val predicate: (Device) -> Boolean = { device ->
            Component.Room.Key !in device.capabilities && device.children.none { Component.Room.Key in it.capabilities }
        }

        override fun describeContents(): Int = 0

        // Singletons carry no state; a single marker value is written
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GlobalFilter?> = object : Parcelable.Creator<GlobalFilter?> {
            override fun createFromParcel(parcel: Parcel): GlobalFilter {
                // Reading the marker advances the parcel past the int that writeToParcel wrote, so
                // anything written after it stays aligned.
                parcel.readInt()
                return GlobalFilter
            }

            override fun newArray(size: Int): Array<GlobalFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    object UnassignedFilter : DeviceSettingsPagerFilter() {
        /**
         * Matches devices for which supportsAll(Component.Room.Key) holds but whose room is null.
         */
        override val predicate: (Device) -> Boolean = { device ->
            device.supportsAll(Component.Room.Key) && device.room == null
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnassignedFilter?> = object : Parcelable.Creator<UnassignedFilter?> {
            override fun createFromParcel(parcel: Parcel): UnassignedFilter {
                parcel.readInt()
                return UnassignedFilter
            }

            override fun newArray(size: Int): Array<UnassignedFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RoomFilter(val roomId: String) : DeviceSettingsPagerFilter() {
        /**
         * A parent device also matches when only one of its children is in the room, even if the
         * parent's own room differs or is null.
         */
        override val predicate: (Device) -> Boolean = { device ->
            device.room?.id == roomId ||
            device.children.any { it.room?.id == roomId }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(roomId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoomFilter?> = object : Parcelable.Creator<RoomFilter?> {
                override fun createFromParcel(parcel: Parcel): RoomFilter {
                    return RoomFilter(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RoomFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class GroupFilter(val groupId: String, val roomId: String) : DeviceSettingsPagerFilter() {
        /**
         * Room and group are checked independently across the device and its children. For
         * example, a device whose child A is in roomId and whose child B is in groupId passes,
         * because inRoom and inGroup are both true.
         */
        override val predicate: (Device) -> Boolean = { device ->
            val inRoom = roomId == device.room?.id ||
                device.children.any { roomId == it.room?.id }
            val inGroup = groupId == device.group?.id ||
                device.children.any { groupId == it.group?.id }
            inRoom && inGroup
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // groupId is written before roomId, and createFromParcel reads them back in that
            // order.
            out.writeString(groupId)
            out.writeString(roomId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupFilter?> = object : Parcelable.Creator<GroupFilter?> {
                override fun createFromParcel(parcel: Parcel): GroupFilter {
                    // Kotlin evaluates arguments left to right, so the first readString becomes
                    // groupId and the second becomes roomId.
                    return GroupFilter(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GroupFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ClassificationFilter(private val classifications: Set<DeviceClassification>) : DeviceSettingsPagerFilter() {
        override val predicate: (Device) -> Boolean = { device ->
            device.classification in classifications
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count comes first so that createFromParcel knows how many names to read back.
            out.writeInt(classifications.size)
            // Enum names are written as strings. On reading, valueOf throws
            // IllegalArgumentException for any name that does not match a DeviceClassification
            // constant.
            classifications.forEach { out.writeString(it.name) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClassificationFilter?> = object : Parcelable.Creator<ClassificationFilter?> {
                override fun createFromParcel(parcel: Parcel): ClassificationFilter {
                    val size = parcel.readInt()
                    // LinkedHashSet keeps the order in which the names were written, and size
                    // serves as its initial capacity.
                    val set = LinkedHashSet<DeviceClassification>(size)
                    repeat(size) {
                        set.add(DeviceClassification.valueOf(parcel.readString()!!))
                    }
                    return ClassificationFilter(set)
                }

                override fun newArray(size: Int): Array<ClassificationFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
