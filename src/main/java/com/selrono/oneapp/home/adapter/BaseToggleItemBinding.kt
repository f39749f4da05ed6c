/*
 * Bundles the views of one home card, including its title, toggle switch, swipe-reveal actions
 * menu, arrow and status display, into one value so they can be passed around together.
 */
package com.selrono.oneapp.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrono.oneapp.databinding.IncludeCardStatusIndicatorBinding
import com.selrono.oneapp.databinding.IncludeHomeCardActionsMenuBinding
import com.selrono.oneapp.elements.OneSwitch
import com.selrono.oneapp.elements.SwipeRevealLayout

/**
 * Being a data class, equality and hashing compare these view references, and copy() can replace
 * single views.
 */
data class BaseToggleItemBinding(
        val card: ViewGroup,
        val swipeMenu: SwipeRevealLayout,
        val ellipsis: View,
        val actionsMenu: IncludeHomeCardActionsMenuBinding,
        val title: TextView,
        val toggleSwitch: OneSwitch,
        val toggleActions: View,
        val arrow: View,
        val statusText: TextView,
        val statusIndicator: IncludeCardStatusIndicatorBinding
)
