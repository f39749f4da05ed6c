/*
 * Binds a dimmable device item to a card that has a power switch, a brightness slider, a status
 * icon and a swipe-out menu of color actions, and passes user input to callbacks given in the
 * constructor. A subclass must call init with its binding before any bind, because every listener
 * and onBind read the lateinit binding. onBind animates only when the state differs from
 * boundItem's, then picks one of three looks by state: disabled, connecting or enabled. Listeners
 * read boundItem when the tap happens instead of capturing an item, so a reused holder reports the
 * item it currently shows.
 */
package com.selrono.oneapp.home.adapter

import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import com.selrono.oneapp.R
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.isInteracting
import com.selrono.oneapp.extensions.applyIntegerLabelFormatter
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.setSliderColor
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import kotlin.math.roundToInt

abstract class BaseDimmableItemViewHolder(itemView: View,
                                          private val onDisconnectedItemClick: (item: DeviceControlItem.StatefulItem) -> Unit,
                                          private val onTogglePower: (item: DeviceControlItem.PowerItem) -> Unit,
                                          private val onBrightnessChanged: (item: DeviceControlItem.BrightnessItem, level: Int) -> Unit,
                                          private val onActionClick: (item: DeviceControlItem, action: DeviceControlItem.Action) -> Unit,
                                          private val onEllipsisClick: (filter: DeviceControlFilter) -> Unit)
                                        : ListViewHolder<DeviceControlItem.DimmableItem>(itemView) {

    /**
     * Set once by init; any bind or listener call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BaseDimmableItemBinding

    protected fun init(binding: BaseDimmableItemBinding) {
        this.binding = binding

        // A tap on the card first closes an open swipe menu. Only when the menu is closed does it
        // report the item, and then only if the item is Disconnected; taps in other states do
        // nothing.
        binding.card.setOnClickListener {
            if (binding.swipeMenu.isOpen)
                binding.swipeMenu.close(true)
            else
                boundItem?.takeIf { it.state == DeviceControlItem.State.Disconnected }?.let(onDisconnectedItemClick)
        }

        binding.toggleSwitch.setOnClickListener {
            boundItem?.let(onTogglePower)
        }

        binding.ellipsis.setOnClickListener {
            boundItem?.let { item -> onEllipsisClick(item.filter) }
        }

        setupSlider()
        setupSwipeMenu()
    }

    override fun onBind(item: DeviceControlItem.DimmableItem) {
        // A null id marks the group of unassigned devices, which shows a fixed string instead of
        // the item's name.
        binding.title.text = if (item.id == null) getString(R.string.unassigned_devices) else item.name
        // endTransitions cancels any transition still running on the card so
        // beginDelayedTransition starts fresh. When the state is unchanged, the icon is left as it
        // is and nothing animates.
        if (boundItem?.state != item.state) {
            TransitionManager.endTransitions(binding.card)
            TransitionManager.beginDelayedTransition(binding.card)
            bindStatusIcon(item.state)
        }
        // Unknown and Disconnected share the disabled look. PartiallyDisconnected still gets the
        // enabled look, even though bindStatusIcon gives it the disconnected icon.
        when (item.state) {
            DeviceControlItem.State.Unknown,
            DeviceControlItem.State.Disconnected -> showDisabled(item)
            DeviceControlItem.State.Connecting -> showConnecting()
            DeviceControlItem.State.Connected,
            DeviceControlItem.State.PartiallyDisconnected -> showEnabled(item)
        }
        binding.ellipsis.visibility = if (item.hasChildren) View.VISIBLE else View.GONE
        // A key in supportedActions makes its button visible, and a true value makes it fully
        // opaque. A key mapped to false is shown at half alpha, and the matching listener in
        // setupSwipeMenu ignores taps on it.
        binding.actionsMenu.fullColorAction.visibility = if (item.supportedActions.containsKey(DeviceControlItem.Action.FULL_COLOR)) View.VISIBLE else View.GONE
        binding.actionsMenu.tunableWhiteAction.visibility = if (item.supportedActions.containsKey(DeviceControlItem.Action.TUNABLE_WHITE)) View.VISIBLE else View.GONE
        binding.actionsMenu.trueImageAction.visibility = if (item.supportedActions.containsKey(DeviceControlItem.Action.TRUE_IMAGE)) View.VISIBLE else View.GONE
        binding.actionsMenu.fullColorAction.alpha = if (item.supportedActions[DeviceControlItem.Action.FULL_COLOR] == true) 1f else 0.5f
        binding.actionsMenu.tunableWhiteAction.alpha = if (item.supportedActions[DeviceControlItem.Action.TUNABLE_WHITE] == true) 1f else 0.5f
        binding.actionsMenu.trueImageAction.alpha = if (item.supportedActions[DeviceControlItem.Action.TRUE_IMAGE] == true) 1f else 0.5f
    }

    private fun showDisabled(item: DeviceControlItem.DimmableItem) {
        binding.toggleSwitch.visibility = View.VISIBLE
        binding.toggleSwitch.isChecked = false
        binding.toggleSwitch.isClickable = false
        binding.toggleSwitch.isEnabled = false
        binding.toggleSwitch.alpha = 0.5f
        binding.slider.visibility = View.VISIBLE
        // The slider is forced to 0 whatever the item's brightness is.
        binding.slider.value = 0f
        binding.slider.alpha = 0.5f
        binding.slider.isEnabled = false
        binding.statusText.visibility = View.INVISIBLE
        binding.toggleActions.visibility = if (item.supportedActions.isEmpty()) View.INVISIBLE else View.VISIBLE
        // Drag is locked when there are no actions, so an empty swipe menu cannot be pulled open.
        binding.swipeMenu.setLockDrag(item.supportedActions.isEmpty())
    }

    private fun showEnabled(item: DeviceControlItem.DimmableItem) {
        binding.toggleSwitch.visibility = View.VISIBLE
        binding.toggleSwitch.isChecked = item.isOn
        binding.toggleSwitch.isClickable = true
        binding.toggleSwitch.isEnabled = true
        binding.toggleSwitch.alpha = 1f

        // Prevent the slider value from overriding the user's
        // move if the value has been updated remotely.
        if (!binding.slider.isInteracting) {
            binding.slider.value = item.brightness.toFloat()
        }
        binding.slider.visibility = View.VISIBLE
        binding.slider.isEnabled = true
        binding.slider.alpha = 1f
        // The slider color is applied only in the enabled look.
        binding.slider.setSliderColor(item.color)
        binding.statusText.visibility = View.INVISIBLE
        binding.toggleActions.visibility = if (item.supportedActions.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.swipeMenu.setLockDrag(item.supportedActions.isEmpty())
    }

    /**
     * The slider value and switch state are left as they were, because only their visibility
     * changes here. The swipe menu is closed with animation and locked whatever actions exist, and
     * the arrow is reset directly.
     */
    private fun showConnecting() {
        binding.toggleSwitch.visibility = View.GONE
        binding.slider.isEnabled = false
        binding.slider.visibility = View.INVISIBLE
        binding.statusText.visibility = View.VISIBLE
        binding.toggleActions.visibility = View.INVISIBLE
        binding.swipeMenu.close(true)
        binding.arrow.rotation = 0f
        binding.swipeMenu.setLockDrag(true)
    }

    private fun bindStatusIcon(state: DeviceControlItem.State) {
        // Child index of the status flipper: 0 = no icon, 1 = connecting, 2 = disconnected
        val mode = when (state) {
            DeviceControlItem.State.Connecting -> 1
            DeviceControlItem.State.Disconnected, DeviceControlItem.State.PartiallyDisconnected -> 2
            else -> 0
        }
        // Mode 0 hides the whole indicator rather than showing an empty child.
        binding.statusIndicator.root.visibility = if (mode == 0) View.GONE else View.VISIBLE
        binding.statusIndicator.root.updateDisplayedChild(mode)
    }

    override fun onRecycle() {
        super.onRecycle()
        // Closed without animation so the reused holder starts closed, and the arrow is reset to
        // match.
        binding.swipeMenu.close(false)
        binding.arrow.rotation = 0f
    }

    private fun setupSlider() {
        binding.slider.applyIntegerLabelFormatter()
        // The slider reports a float, which is rounded before it reaches the callback; for
        // example, 42.6 becomes 43. Nothing is sent while no item is bound.
        binding.slider.addListener { level ->
            boundItem?.let { item -> onBrightnessChanged(item, level.roundToInt()) }
        }
        // On ACTION_DOWN the swipe drag is locked so that moving the slider cannot drag the menu.
        // On up or cancel the lock goes back to the rule that showConnecting, showDisabled and
        // showEnabled use: locked when the item is Connecting or has no actions, and unlocked when
        // no item is bound. Returning false lets the slider still handle the touch.
        binding.slider.setOnTouchListener { _, motionEvent ->
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN -> binding.swipeMenu.setLockDrag(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.swipeMenu.setLockDrag(
                    boundItem?.let { it.state == DeviceControlItem.State.Connecting || it.supportedActions.isEmpty() } ?: false)
            }
            false
        }
    }

    private fun setupSwipeMenu() {
        // The toggle button opens or closes the menu with animation.
        binding.toggleActions.setOnClickListener { binding.swipeMenu.toggle(true) }
        binding.actionsMenu.fullColorAction.setOnClickListener {
            boundItem?.takeIf { item -> item.supportedActions[DeviceControlItem.Action.FULL_COLOR] == true }?.let {
                onActionClick(it, DeviceControlItem.Action.FULL_COLOR)
            }
        }
        binding.actionsMenu.tunableWhiteAction.setOnClickListener {
            boundItem?.takeIf { item -> item.supportedActions[DeviceControlItem.Action.TUNABLE_WHITE] == true }?.let {
                onActionClick(it, DeviceControlItem.Action.TUNABLE_WHITE)
            }
        }
        binding.actionsMenu.trueImageAction.setOnClickListener {
            boundItem?.takeIf { item -> item.supportedActions[DeviceControlItem.Action.TRUE_IMAGE] == true }?.let {
                onActionClick(it, DeviceControlItem.Action.TRUE_IMAGE)
            }
        }
        // The menu offset is mapped to arrow degrees: an offset of 50 gives 90 degrees, and 100
        // gives 180.
        binding.swipeMenu.setViewPositionChangeListener { offset, _ -> binding.arrow.rotation = offset * 180 / 100 }
    }
}
