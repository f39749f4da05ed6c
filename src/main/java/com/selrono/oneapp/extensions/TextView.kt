/*
 * Styles a TextView by underlining its text or by showing or clearing a left-side badge sized from
 * dimension resources.
 */
package com.selrono.oneapp.extensions

import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrono.oneapp.R

fun TextView.underline() {
    // Or-ing the flag keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Sets a badge drawable to the left of the text, or removes it when [show] is false.
 */
fun TextView.showBadge(show: Boolean,
                       drawable: Int,
                       size: Int = R.dimen.badge_size,
                       spacing: Int = R.dimen.spacing_small) {
    val doNotShow = null

    val icon = if (show) ContextCompat.getDrawable(context, drawable) else doNotShow
    val badgeSize = context.resources.getDimensionPixelSize(size)

    // Explicit bounds are needed because setCompoundDrawables draws with the bounds already set on
    // the drawable; a null icon skips this and clears the badge.
    icon?.setBounds(0, 0, badgeSize, badgeSize)
    setCompoundDrawables(icon, doNotShow, doNotShow, doNotShow)

    compoundDrawablePadding = if (show) {
        context.resources.getDimensionPixelSize(spacing)
    } else {
        0
    }
}
