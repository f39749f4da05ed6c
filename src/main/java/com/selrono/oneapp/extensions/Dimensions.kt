package com.selrono.oneapp.extensions

import android.content.Context
import kotlin.math.roundToInt

/**
 * This many density-independent pixels in whole screen pixels.
 */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
