/*
 * Converts a domain color into its SDK equivalent for user-service calls, copying the CCT
 * percentage or the r, g, b channels unchanged.
 */
package com.selrono.oneapp.data.colors.ge

import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.RGBColor
import javax.inject.Inject

class ColorToGEColorMapper @Inject constructor() :
    Mapper<Color, SDKColor> {

    /**
     * With no else branch, this when compiles only while CCTColor and RGBColor are the only kinds
     * of Color.
     */
    override suspend fun map(from: Color): SDKColor =
        when (from) {
            is CCTColor -> SDKCCTColor(from.percentage)
            is RGBColor -> SDKRGBColor(from.r, from.g, from.b)
        }

}
