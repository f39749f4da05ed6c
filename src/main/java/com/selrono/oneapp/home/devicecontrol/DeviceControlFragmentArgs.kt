/*
 * Arguments for the device-control screen, parcelled by kotlinx.parcelize; every field has a
 * default, so callers pass only what they need.
 */
package com.selrono.oneapp.home.devicecontrol

import android.os.Parcelable
import com.selrono.oneapp.home.tile.DeviceTileFilter
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceControlFragmentArgs(
    val tileFilter: DeviceTileFilter? = null,
    val controlFilter: DeviceControlFilter? = null,
    val autoNavigateUpEnabled: Boolean = false,
    val addActionBarPadding: Boolean = false,
) : Parcelable
