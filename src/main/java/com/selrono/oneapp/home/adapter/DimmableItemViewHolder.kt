/*
 * Row for a dimmable device without a trueImageSet, inflated from list_item_home_dimmable.
 * Behaviour lives in BaseDimmableItemViewHolder; this subclass only binds the layout and hands its
 * views to the base class once, at construction.
 */
package com.selrono.oneapp.home.adapter

import android.view.View
import com.selrono.oneapp.databinding.ListItemHomeDimmableBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

class DimmableItemViewHolder(
    itemView: View,
    onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
    onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
    onBrightnessChanged: (DeviceControlItem.BrightnessItem, Int) -> Unit,
    onActionClick: (DeviceControlItem, DeviceControlItem.Action) -> Unit,
    onEllipsisClick: (DeviceControlFilter) -> Unit
) : BaseDimmableItemViewHolder(
    itemView,
    onDisconnectedItemClick,
    onTogglePower,
    onBrightnessChanged,
    onActionClick,
    onEllipsisClick
) {
    /**
     * Property initializers run before the init block below, so this binding already exists when
     * its views are handed over.
     */
    private val binding = ListItemHomeDimmableBinding.bind(itemView)

    init {
        // The views are passed positionally, so their order must match the BaseDimmableItemBinding
        // constructor.
        init(
            BaseDimmableItemBinding(
                binding.card,
                binding.swipeMenu,
                binding.ellipsis,
                binding.actionsMenu,
                binding.title,
                binding.toggleSwitch,
                binding.toggleActions,
                binding.arrow,
                binding.slider,
                binding.statusText,
                binding.statusIndicator
            )
        )
    }
}
