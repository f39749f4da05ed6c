/*
 * Collects the views of a dimmable card into one immutable holder: its swipe menu, toggle, slider
 * and status area, including two generated binding objects.
 */
package com.selrono.oneapp.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.selrono.oneapp.databinding.IncludeCardStatusIndicatorBinding
import com.selrono.oneapp.databinding.IncludeHomeCardActionsMenuBinding
import com.selrono.oneapp.elements.OneSwitch
import com.selrono.oneapp.elements.SwipeRevealLayout

/**
 * Only holds references and inflates nothing, so every field must come from the same card. The
 * generated equality compares each view by the view's own equals, which for views is identity.
 */
data class BaseDimmableItemBinding(
    val card: ViewGroup,
    val swipeMenu: SwipeRevealLayout,
    val ellipsis: View,
    val actionsMenu: IncludeHomeCardActionsMenuBinding,
    val title: TextView,
    val toggleSwitch: OneSwitch,
    val toggleActions: View,
    val arrow: View,
    val slider: Slider,
    val statusText: TextView,
    val statusIndicator: IncludeCardStatusIndicatorBinding
)
