/*
 * Reduces an RGBColor to a coarser palette, with eight levels for red and green and four for blue.
 */
@file:JvmName("ColorKt")

package com.selrono.oneapp.domain.colors.model

/**
 * Each value drops to the lower bound of its bucket, so 200 becomes 170. Only 255 reaches else,
 * because RGBColor keeps its channels in 0..255.
 */
private fun downscaleColorThrough2BitSpace(i: Int): Int = when(i) {
    in 0..84 -> 0
    in 85..169 -> 85
    in 170..254 -> 170
    else -> 255
}

private fun downscaleColorThrough3BitSpace(i: Int): Int = when(i) {
    in 0..35 -> 0
    in 36..71 -> 36
    in 72..108 -> 72
    in 109..144 -> 109
    in 145..181 -> 145
    in 182..217 -> 182
    in 218..254 -> 218
    else -> 255
}

fun RGBColor.toLowRes(): RGBColor = RGBColor(
    r = downscaleColorThrough3BitSpace(r),
    g = downscaleColorThrough3BitSpace(g),
    b = downscaleColorThrough2BitSpace(b)
)
