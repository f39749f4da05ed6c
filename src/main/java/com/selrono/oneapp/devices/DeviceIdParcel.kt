/*
 * Wraps a DeviceId in a Parcelable, with the id field written and read through DeviceIdParceler.
 */
package com.selrono.oneapp.devices

import android.os.Parcelable

import com.selrono.oneapp.domain.devices.model.DeviceId

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<DeviceId, DeviceIdParceler>
data class DeviceIdParcel(val id: DeviceId) : Parcelable
