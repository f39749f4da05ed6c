/*
 * Parcels a Color by writing an int tag (0 for RGB, 1 for CCT) and then that variant's ints;
 * create reads the tag first, then the fields in the order write put them.
 */
package com.selrono.oneapp.control.lighting

import android.os.Parcel

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.RGBColor

import kotlinx.parcelize.Parceler

object ColorParceler : Parceler<Color> {

    private const val RGB = 0x0
    private const val CCT = 0x1

    override fun create(parcel: Parcel): Color {
        return when (parcel.readInt()) {
            // The reads follow write's order r, g, b, so reordering either side would swap
            // channels.
            RGB -> RGBColor(parcel.readInt(), parcel.readInt(), parcel.readInt())
            CCT -> CCTColor(parcel.readInt())
            else -> throw IllegalStateException("Unknown color type was parcelized")
        }
    }

    override fun Color.write(parcel: Parcel, flags: Int) {
        when (this) {
            is RGBColor -> {
                parcel.writeInt(RGB)
                parcel.writeInt(r)
                parcel.writeInt(g)
                parcel.writeInt(b)
            }
            is CCTColor -> {
                parcel.writeInt(CCT)
                parcel.writeInt(percentage)
            }
        }
    }
}
