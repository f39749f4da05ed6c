/*
 * Parcelable values the light control screen returns, or receives as its initial values. The color
 * is written through ColorParceler.
 */
package com.selrono.oneapp.control.lighting

import android.os.Parcelable
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
data class LightControlValues(
    val filter: DeviceControlFilter,
    val brightness: Int,
    val lastOnBrightness: Int,
    @TypeParceler<Color, ColorParceler> val color: Color
) : Parcelable
