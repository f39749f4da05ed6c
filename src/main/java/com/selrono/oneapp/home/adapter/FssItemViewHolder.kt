/*
 * Binds one fan speed switch list item: the title, a power toggle, a speed slider, an ellipsis for
 * child devices and a status indicator. Listeners are registered once in init and read boundItem
 * when they fire, so they report whichever item is bound at that moment. onBind then picks one of
 * three display modes from the item's state. It animates the status icon only when the state
 * changes.
 */
package com.selrono.oneapp.home.adapter

import android.transition.TransitionManager
import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.selrono.oneapp.databinding.ListItemHomeFanBinding
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

class FssItemViewHolder(
        itemView: View,
        private val onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
        private val onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
        private val onEllipsisClick: (DeviceControlFilter) -> Unit,
        private val onSpeedChanged: (DeviceControlItem.FanSpeedSwitchItem, FanSpeed) -> Unit
): ListViewHolder<DeviceControlItem.FanSpeedSwitchItem>(itemView) {

    private val binding = ListItemHomeFanBinding.bind(itemView)

    init {
        // Slider changes are forwarded with the currently bound item; if nothing is bound, the
        // speed is dropped.
        binding.speedSlider.setSpeedListener { speed ->
            boundItem?.also { onSpeedChanged.invoke(it, speed) }
        }
        binding.ellipsis.setOnClickListener {
            boundItem?.let { onEllipsisClick.invoke(it.filter) }
        }
        // Tapping the card does something only for a Disconnected item; in every other state the
        // click is ignored.
        binding.card.setOnClickListener {
            boundItem?.also {
                if (it.state == DeviceControlItem.State.Disconnected) {
                    onDisconnectedItemClick.invoke(it)
                }
            }
        }
    }

    override fun onBind(item: DeviceControlItem.FanSpeedSwitchItem) {
        binding.title.setText(item.name)
        // This listener is reassigned on every bind, but like the init listeners it reads
        // boundItem at click time.
        binding.toggleSwitch.setOnClickListener {
            boundItem?.also { onTogglePower.invoke(it) }
        }
        // Comparing with boundItem's state limits the transition and icon update to state changes.
        // Ending running transitions first keeps a previous change's animation from overlapping
        // this one. When boundItem is null, the comparison is null against a state, so the icon is
        // bound too.
        if (boundItem?.state != item.state) {
            TransitionManager.endTransitions(binding.card)
            TransitionManager.beginDelayedTransition(binding.card)
            bindStatusIcon(item.state)
        }

        // Apply the appropriate display state
        when (item.state) {
            DeviceControlItem.State.Connected -> showEnabled(item)
            DeviceControlItem.State.Disconnected -> showDisabled()
            // PartiallyDisconnected keeps the controls usable, unlike Disconnected and Unknown,
            // while its status icon still shows the error child.
            DeviceControlItem.State.PartiallyDisconnected -> showEnabled(item)
            DeviceControlItem.State.Connecting -> showConnecting()
            DeviceControlItem.State.Unknown -> showDisabled()
            else -> {}
        }

        // Only show the ellipsis when the item has children
        binding.ellipsis.isVisible = item.hasChildren
    }

    private fun showDisabled() {

        binding.toggleSwitch.apply {
            isVisible = true
            isChecked = false
            isClickable = false
            isEnabled = false
            alpha = 0.5f
        }

        binding.speedSlider.apply {
            isEnabled = false
            isVisible = true
            speeds = emptySet()
            alpha = 0.5f
        }

        binding.statusText.apply {
            isInvisible = true
        }
    }

    private fun showEnabled(item: DeviceControlItem.FanSpeedSwitchItem) {

        binding.toggleSwitch.apply {
            isVisible = true
            isChecked = item.isOn
            isClickable = true
            isEnabled = true
            alpha = 1.0f
        }

        binding.speedSlider.apply {
            isEnabled = true
            isVisible = true
            speeds = item.speeds
            alpha = 1.0f
        }

        binding.statusText.apply {
            isInvisible = true
        }
    }

    private fun showConnecting() {

        binding.toggleSwitch.apply {
            // isVisible = false makes the toggle GONE, while isInvisible below keeps the slider's
            // space in the layout.
            isVisible = false
        }

        binding.speedSlider.apply {
            isEnabled = false
            isInvisible = true
        }

        binding.statusText.apply {
            isVisible = true
        }
    }

    private fun bindStatusIcon(state: DeviceControlItem.State) {
        // Status indicator children: 0 = none, 1 = connecting, 2 = error
        val nextChild = when (state) {
            DeviceControlItem.State.Connecting -> 1
            DeviceControlItem.State.Disconnected -> 2
            DeviceControlItem.State.PartiallyDisconnected -> 2
            else -> 0
        }

        binding.statusIndicator.root.apply {
            // Only the connecting and error children are shown, and for 0 the indicator is hidden.
            // For example, Connected maps to 0 and is hidden, while Disconnected maps to 2 and
            // shows the error child.
            isVisible = (nextChild == 1) || (nextChild == 2)
            updateDisplayedChild(nextChild)
        }
    }
}
