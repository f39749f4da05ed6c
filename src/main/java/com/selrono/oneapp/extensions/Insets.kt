package com.selrono.oneapp.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * The padding a view had before any window inset was added to it.
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * Calls [block] with the view's initial padding each time window insets are applied to it, so
 * repeated passes never add an inset twice.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/** Pads the top by the status bar. */
fun View.applyDefaultTopInsets() = doOnApplyWindowInsets { view, insets, padding ->
    view.updatePadding(top = padding.top + insets.systemWindowInsetTop)
}

/** Pads the bottom by the navigation bar. */
fun View.applyDefaultBottomInsets() = doOnApplyWindowInsets { view, insets, padding ->
    view.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom)
}

fun View.applyDefaultTopAndBottomInsets() = doOnApplyWindowInsets { view, insets, padding ->
    view.updatePadding(
        top = padding.top + insets.systemWindowInsetTop,
        bottom = padding.bottom + insets.systemWindowInsetBottom
    )
}

fun View.applyDefaultRightInsets() = doOnApplyWindowInsets { view, insets, padding ->
    view.updatePadding(right = padding.right + insets.systemWindowInsetRight)
}

/**
 * Lifts a button at the bottom of the screen above the navigation bar by its bottom margin, so
 * the button itself keeps its size.
 */
fun View.applyBottomButtonInsets() {
    val initialMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    doOnApplyWindowInsets { view, insets, _ ->
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = initialMargin + insets.systemWindowInsetBottom
        }
    }
}

@JvmName("applyDefaultTopInsetsTo")
fun applyDefaultTopInsets(view: View) = view.applyDefaultTopInsets()

@JvmName("applyDefaultBottomInsetsTo")
fun applyDefaultBottomInsets(view: View) = view.applyDefaultBottomInsets()

@JvmName("applyDefaultTopAndBottomInsetsTo")
fun applyDefaultTopAndBottomInsets(root: View) = root.applyDefaultTopAndBottomInsets()

@JvmName("applyBottomButtonInsetsTo")
fun applyBottomButtonInsets(button: View) = button.applyBottomButtonInsets()
