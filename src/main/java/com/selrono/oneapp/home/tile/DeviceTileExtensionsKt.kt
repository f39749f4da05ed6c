/*
 * Supplies the string and drawable resources for each tile category. Both whens have no else
 * branch, so each must list every category.
 */
@file:JvmName("DeviceTileExtensionsKt")

package com.selrono.oneapp.home.tile

import androidx.annotation.DrawableRes

import com.selrono.oneapp.R

fun DeviceTileClassification.getNameRes() = when(this) {
    DeviceTileClassification.Lighting -> R.string.lighting
    DeviceTileClassification.Climate -> R.string.climate
    DeviceTileClassification.Cameras -> R.string.cameras
    DeviceTileClassification.Fans -> R.string.fans
}

@DrawableRes
fun DeviceTileClassification.getSimpleIconRes() = when (this) {
    DeviceTileClassification.Lighting -> R.drawable.ic_tile_lighting
    DeviceTileClassification.Cameras -> R.drawable.ic_tile_cameras
    DeviceTileClassification.Fans -> R.drawable.ic_tile_fans
    // Climate has no simple icon and yields 0 instead of a drawable id.
    DeviceTileClassification.Climate -> 0
}
