/*
 * Adapts the toggle list item layout to BaseToggleItemViewHolder. It binds the layout and hands
 * its views over, while all callbacks go straight to the base constructor unchanged.
 */
package com.selrono.oneapp.home.adapter

import android.view.View

import com.selrono.oneapp.databinding.ListItemHomeToggleBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

open class ToggleItemViewHolder(
        itemView: View,
        onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
        onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
        onActionClick: (DeviceControlItem, DeviceControlItem.Action) -> Unit,
        onEllipsisClick: (DeviceControlFilter) -> Unit
): BaseToggleItemViewHolder(itemView, onDisconnectedItemClick, onTogglePower, onActionClick, onEllipsisClick) {

    private val binding = ListItemHomeToggleBinding.bind(itemView)

    init {
        // Views are passed by position, so their order must match the parameter order of
        // BaseToggleItemBinding's constructor.
        init(BaseToggleItemBinding(
                binding.card,
                binding.swipeMenu,
                binding.ellipsis,
                binding.actionsMenu,
                binding.title,
                binding.toggleSwitch,
                binding.toggleActions,
                binding.arrow,
                binding.statusText,
                binding.statusIndicator
        ))
    }
}
