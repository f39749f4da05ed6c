package com.zalnorel.cbygekit.product

import kotlinx.serialization.Serializable

/**
 * A light colour: RGBColor or CCTColor, each reporting its mode.
 */
@Serializable
sealed class Color {
    abstract val mode: ColorMode
}
