/*
 * Context helpers that read theme attributes, list bundled asset URLs, check runtime permissions
 * and fetch the platform's short animation duration.
 */
package com.selrono.oneapp.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * Follows references through the theme and returns the raw data word, which themeColor reads as a
 * colour and themeStyle as a style id.
 */
private fun Context.themeAttribute(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(resId, typedValue, true)
    return typedValue.data
}

@ColorInt
fun Context.themeColor(@AttrRes resId: Int) = themeAttribute(resId)

@StyleRes
fun Context.themeStyle(@AttrRes resId: Int) = themeAttribute(resId)

/**
 * A null asset listing yields an empty list.
 */
fun Context.buildAssetList(path: String): List<String> {
    return assets.list(path)
        ?.map { "file:///android_asset/${path}/${it}" }
        ?: mutableListOf()
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

val Context.shortAnimationTime: Long
    get() = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
