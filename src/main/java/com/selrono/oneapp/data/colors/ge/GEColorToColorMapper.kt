/*
 * Converts SDK colors from the favorites stream back into domain colors, copying the percentage or
 * the r, g, b values.
 */
package com.selrono.oneapp.data.colors.ge

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.RGBColor
import javax.inject.Inject

class GEColorToColorMapper @Inject constructor() :
    Mapper<SDKColor, Color> {

    /**
     * Any SDK color that is neither CCT nor RGB becomes RGBColor.WHITE instead of failing.
     */
    override suspend fun map(from: SDKColor): Color =
        when (from) {
            is SDKCCTColor -> CCTColor(from.percentage)
            is SDKRGBColor -> RGBColor(from.r, from.g, from.b)
            else -> RGBColor.WHITE
        }
}
