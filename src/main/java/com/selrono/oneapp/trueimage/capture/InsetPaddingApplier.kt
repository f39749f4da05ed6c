/*
 * Builds an insets callback that keeps the view's initial padding and adds the right system window
 * inset to the right edge only, so 16 plus 48 gives 64.
 */
package com.selrono.oneapp.trueimage.capture

import android.view.View

import androidx.core.view.WindowInsetsCompat

import com.selrono.oneapp.extensions.InitialPadding

internal inline fun InsetPaddingApplier(): (view: View, insets: WindowInsetsCompat, InitialPadding) -> Unit = { view, insets, padding ->
    view.setPadding(
        padding.left,
        padding.top,
        padding.right + (insets.systemWindowInsetRight),
        padding.bottom
    )
}
