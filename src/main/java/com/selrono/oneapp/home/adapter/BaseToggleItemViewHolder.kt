/*
 * Renders a device-control toggle row: a card with a title, a power switch, a status indicator and
 * a swipe-out actions menu. Taps go to the constructor callbacks along with the currently bound
 * item. Subclasses must call init with their binding before any bind, because binding is lateinit.
 * Each bind picks one of three presentations from the item state and refreshes the actions menu.
 */
package com.selrono.oneapp.home.adapter

import android.view.View
import androidx.transition.TransitionManager
import com.selrono.oneapp.R
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

abstract class BaseToggleItemViewHolder(
    itemView: View,
    private val onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
    private val onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
    private val onActionClick: (DeviceControlItem, DeviceControlItem.Action) -> Unit,
    private val onEllipsisClick: (DeviceControlFilter) -> Unit
) : ListViewHolder<DeviceControlItem.ToggleItem>(itemView) {

    private lateinit var binding: BaseToggleItemBinding

    /**
     * Wires the click handlers once per holder. They read boundItem at click time, so they act on
     * whichever item is bound then and do nothing while none is.
     */
    protected fun init(binding: BaseToggleItemBinding) {
        this.binding = binding

        binding.card.setOnClickListener {
            // A card tap first closes an open swipe menu. Only when the menu is closed does a
            // Disconnected item reach onDisconnectedItemClick; taps in other states are ignored.
            if (binding.swipeMenu.isOpen) {
                binding.swipeMenu.close(true)
            } else if (boundItem?.state == DeviceControlItem.State.Disconnected) {
                boundItem?.apply(onDisconnectedItemClick)
            }
        }

        binding.ellipsis.setOnClickListener {
            boundItem?.apply { filter.also(onEllipsisClick) }
        }

        binding.toggleSwitch.setOnClickListener {
            boundItem?.apply(onTogglePower)
        }

        setupSwipeMenu()
    }

    override fun onBind(item: DeviceControlItem.ToggleItem) {
        // An item with a null id is shown under the unassigned-devices string instead of its name.
        binding.title.setText(if (item.id != null) item.name else getString(R.string.unassigned_devices))

        // Animates and rebinds the status icon only when boundItem's state differs from the new
        // one. endTransitions stops any running transition on the card first.
        if (boundItem?.state != item.state) {
            TransitionManager.endTransitions(binding.card)
            TransitionManager.beginDelayedTransition(binding.card)
            bindStatusIcon(item.state)
        }

        // Unknown is drawn like Disconnected, and PartiallyDisconnected like Connected.
        when(item.state) {
            DeviceControlItem.State.Unknown,
            DeviceControlItem.State.Disconnected -> showDisabled(item)
            DeviceControlItem.State.Connecting -> showConnecting()
            DeviceControlItem.State.Connected,
            DeviceControlItem.State.PartiallyDisconnected -> showEnabled(item)
        }

        binding.ellipsis.setVisibility(if (item.hasChildren) View.VISIBLE else View.GONE)

        binding.actionsMenu.trueImageAction.apply {
            // The action is shown whenever the key is present, but at full opacity only when its
            // value is true. A present but false entry is dimmed and its click is ignored in
            // setupSwipeMenu.
            if (item.supportedActions.containsKey(DeviceControlItem.Action.TRUE_IMAGE)) {
                visibility = View.VISIBLE
            } else visibility = View.GONE
            alpha = if (item.supportedActions[DeviceControlItem.Action.TRUE_IMAGE] == true) 1F
            else 0.5F
        }
    }

    private fun showDisabled(item: DeviceControlItem.ToggleItem) {
        binding.toggleSwitch.visibility = View.VISIBLE
        binding.toggleSwitch.isChecked = false
        binding.toggleSwitch.isClickable = false
        binding.toggleSwitch.isEnabled = false
        binding.toggleSwitch.alpha = 0.5F
        binding.statusText.visibility = View.GONE
        // With no supported actions, the button keeps its space (INVISIBLE, not GONE) and dragging
        // is locked so the menu cannot be swiped open.
        binding.toggleActions.setVisibility(if (item.supportedActions.isEmpty()) View.INVISIBLE else View.VISIBLE)
        binding.swipeMenu.setLockDrag(item.supportedActions.isEmpty())
    }

    private fun showEnabled(item: DeviceControlItem.ToggleItem) {
        binding.toggleSwitch.visibility = View.VISIBLE
        binding.toggleSwitch.isChecked = item.isOn
        binding.toggleSwitch.isClickable = true
        binding.toggleSwitch.isEnabled = true
        binding.toggleSwitch.alpha = 1F
        binding.statusText.visibility = View.GONE
        binding.toggleActions.setVisibility(if (item.supportedActions.isEmpty()) View.INVISIBLE else View.VISIBLE)
        binding.swipeMenu.setLockDrag(item.supportedActions.isEmpty())
    }

    private fun showConnecting() {
        binding.toggleSwitch.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        binding.toggleActions.setVisibility(View.INVISIBLE)
        // The menu closes and the arrow resets to its closed angle, so no actions are reachable
        // while connecting.
        binding.swipeMenu.close(true)
        binding.arrow.rotation = 0F
        binding.swipeMenu.setLockDrag(true)
    }

    private fun bindStatusIcon(state: DeviceControlItem.State) {
        // Connecting maps to child 1 and both disconnected states map to 2. Connected and Unknown
        // map to 0, which hides the indicator.
        val displayedChild = when (state) {
            DeviceControlItem.State.Connecting -> 1
            DeviceControlItem.State.Disconnected,
            DeviceControlItem.State.PartiallyDisconnected -> 2
            else -> 0
        }
        binding.statusIndicator.root.setVisibility(if (displayedChild == 0) View.GONE else View.VISIBLE)
        binding.statusIndicator.root.updateDisplayedChild(displayedChild)
    }

    /**
     * Example for the arrow: at 50 percent open it rotates 50 * 180 / 100 = 90 degrees.
     */
    private fun setupSwipeMenu() {
        binding.toggleActions.setOnClickListener {
            binding.swipeMenu.toggle(true)
        }

        binding.actionsMenu.trueImageAction.setOnClickListener {
            boundItem?.let {
                if (it.supportedActions[DeviceControlItem.Action.TRUE_IMAGE] == true)
                    onActionClick(it, DeviceControlItem.Action.TRUE_IMAGE)
            }
        }

        // Rotate the arrow from 0 to 180 degrees as the swipe menu opens
        binding.swipeMenu.setViewPositionChangeListener { percent, _ ->
            binding.arrow.rotation = (percent * 180 / 100).toFloat()
        }
    }
}
