/*
 * Extension helpers for Android views. They inflate layouts, tint drawables and sliders, and
 * switch the system bars through the legacy visibility flags. They also post work that is dropped
 * if the view detaches, and size number pickers and text views. Each function acts only on its
 * receiver and keeps no state.
 */
package com.selrono.oneapp.extensions

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.google.android.material.slider.Slider

fun ViewGroup.inflate(@LayoutRes resId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(resId, this, attachToRoot)
}

/**
 * mutate() gives this drawable its own state, so the colour filter does not tint other drawables
 * loaded from the same resource.
 */
fun Drawable.setDrawableTint(@ColorInt color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP) {
    mutate().clearColorFilter()
    mutate().colorFilter = PorterDuffColorFilter(color, mode)
}

fun Slider.setSliderColor(color: Int) {
    trackActiveTintList = ColorStateList.valueOf(color)
}

fun View.hideSystemUi() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
}

fun View.showSystemUi() {
    // Setting only this flag clears the hide and immersive flags set by hideSystemUi, while layout
    // still extends under the navigation bar.
    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
}

fun View.isSystemUiHidden(): Boolean {
    // Only the hide-navigation bit is tested; the infix and binds tighter than !=, so the flags
    // are masked first and then compared with zero.
    return systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0
}

fun View.safePost(delay: Long = 0L, action: Runnable) {
    // lateinit lets the runnable refer to the listener before the listener is built; whichever of
    // run or detach happens first removes the listener.
    lateinit var attachListener: OnAttachStateChangeListener

    // Run the action, remove the listener (which will clean up the runnable reference)
    val runnable = Runnable {
        action.run()
        removeOnAttachStateChangeListener(attachListener)
    }

    // Listen for view detachments. If a view gets detached, remove the pending runnable
    attachListener = object : OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // NoOp
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.removeCallbacks(runnable)
            v.removeOnAttachStateChangeListener(this)
        }
    }

    addOnAttachStateChangeListener(attachListener)
    postDelayed(runnable, delay)
}

fun NumberPicker.setDisplayItems(items: List<String>) {
    // NumberPicker rejects displayed values shorter than its range, so the order of the two steps
    // matters. When shrinking, for example from maxValue 9 to 3 items, maxValue drops to 2 first;
    // when growing, the array is set first.
    if (maxValue > items.lastIndex) {
        maxValue = items.lastIndex
        displayedValues = items.toTypedArray()
    } else {
        displayedValues = items.toTypedArray()
        maxValue = items.lastIndex
    }
}

fun TextView.setEmsWidth(ems: Int) {
    val bounds = Rect()
    val text = "M".repeat(ems)
    // Measures ems capital Ms with the view's own paint and uses that pixel width; ems 0 gives
    // empty text and width 0.
    paint.getTextBounds(text, 0, ems, bounds)
    width = bounds.width()
}
