/*
 * Immutable screen state holding toggle, brightness and RGB color, defaulting to off, zero and
 * white.
 */
package com.selrono.oneapp.developer.valuerestorer

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.colors.model.RGBColor

data class ValueRestorerExampleViewState(
    val toggle: Boolean = false,
    val brightness: Int = 0,
    val rgb: RGBColor = RGBColor.WHITE
) : BaseViewState
