/*
 * Drives a list of scene devices: each SceneDeviceListItem variant maps to a view type, a layout
 * and a view holder that shows the item and passes user actions to the constructor callbacks.
 * Holders set up their listeners once and read boundItem when an event fires, so a recycled holder
 * reports whichever item it currently shows. Dimmable, toggle and fan speed holders share the same
 * steps: they bind the title, the selection checkbox and the power switch, then reachability,
 * which disables and dims controls and shows an error indicator. A change in reachability can
 * animate the layout bounds. Diffing identifies items through areItemsTheSame.
 */
package com.selrono.oneapp.home.scenes.devices

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.selrono.oneapp.R
import com.selrono.oneapp.control.lighting.toInt
import com.selrono.oneapp.databinding.IncludeCardStatusIndicatorBinding
import com.selrono.oneapp.databinding.ListItemSceneDeviceDimmableBinding
import com.selrono.oneapp.databinding.ListItemSceneDeviceFanSpeedBinding
import com.selrono.oneapp.databinding.ListItemSceneDeviceToggleBinding
import com.selrono.oneapp.databinding.ListItemSceneGroupHeaderBinding
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.isInteracting
import com.selrono.oneapp.extensions.applyIntegerLabelFormatter
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.setSliderColor
import com.selrono.oneapp.extensions.updateDisplayedChild
import kotlin.math.roundToInt

/**
 * Each callback receives the item bound to the holder at the moment of the event. Brightness and
 * fan speed callbacks also receive the new value.
 */
class SceneDeviceAdapter(
    private val onItemClicked: (SceneDeviceListItem) -> Unit,
    private val onBrightnessChanged: (SceneDeviceListItem.DimmableItem, Int) -> Unit,
    private val onColorClick: (SceneDeviceListItem.DimmableItem) -> Unit,
    private val onTogglePower: (SceneDeviceListItem.PowerItem) -> Unit,
    private val onFanSpeedChanged: (SceneDeviceListItem.FanSpeedItem, FanSpeed) -> Unit
) : ListAdapter<SceneDeviceListItem>() {

    /**
     * With no else branch this when must cover every SceneDeviceListItem subtype. SectionSpacer
     * has no is check because it is a single object matched by equality.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is SceneDeviceListItem.SectionHeader -> VIEW_TYPE_HEADER
        SceneDeviceListItem.SectionSpacer -> VIEW_TYPE_SPACER
        is SceneDeviceListItem.DimmableItem -> VIEW_TYPE_DIMMABLE
        is SceneDeviceListItem.ToggleItem -> VIEW_TYPE_TOGGLE
        is SceneDeviceListItem.FanSpeedItem -> VIEW_TYPE_FAN_SPEED
    }

    /**
     * Items must be the same class. Dimmable, toggle and fan speed items then match by id and headers by
     * label. Other same-class pairs, such as the SectionSpacer object, count as the same item.
     */
    override fun areItemsTheSame(oldItem: SceneDeviceListItem, newItem: SceneDeviceListItem) =
        if (oldItem::class == newItem::class) when {
            oldItem is SceneDeviceListItem.DimmableItem && newItem is SceneDeviceListItem.DimmableItem -> oldItem.id == newItem.id
            oldItem is SceneDeviceListItem.ToggleItem && newItem is SceneDeviceListItem.ToggleItem -> oldItem.id == newItem.id
            oldItem is SceneDeviceListItem.FanSpeedItem && newItem is SceneDeviceListItem.FanSpeedItem -> oldItem.id == newItem.id
            oldItem is SceneDeviceListItem.SectionHeader && newItem is SceneDeviceListItem.SectionHeader -> oldItem.label == newItem.label
            else -> true
        } else false

    /**
     * These view type numbers must match those returned by getItemViewType. Any other value
     * throws, because no holder can be built for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out SceneDeviceListItem> = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(parent.inflate(R.layout.list_item_scene_group_header))
        VIEW_TYPE_SPACER -> SpacerViewHolder(parent.inflate(R.layout.list_item_scene_section_spacer))
        VIEW_TYPE_DIMMABLE -> DimmableItemViewHolder(parent.inflate(R.layout.list_item_scene_device_dimmable))
        VIEW_TYPE_TOGGLE -> ToggleItemViewHolder(parent.inflate(R.layout.list_item_scene_device_toggle))
        VIEW_TYPE_FAN_SPEED -> FanSpeedItemViewHolder(parent.inflate(R.layout.list_item_scene_device_fan_speed))
        else -> throw Exception("Unknown view type")
    }

    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<SceneDeviceListItem.SectionHeader>(itemView) {
        private val binding = ListItemSceneGroupHeaderBinding.bind(itemView)

        override fun onBind(item: SceneDeviceListItem.SectionHeader) {
            binding.label.text = item.label
        }
    }

    /**
     * The spacer layout has no data to show, so binding does nothing.
     */
    private inner class SpacerViewHolder(itemView: View) : ListViewHolder<SceneDeviceListItem.SectionSpacer>(itemView) {
        override fun onBind(item: SceneDeviceListItem.SectionSpacer) {}
    }

    inner class DimmableItemViewHolder(itemView: View) : ListViewHolder<SceneDeviceListItem.DimmableItem>(itemView) {
        private val binding = ListItemSceneDeviceDimmableBinding.bind(itemView)

        init {
            // A click before any item is bound finds boundItem null and is ignored.
            itemView.setOnClickListener { boundItem?.let(onItemClicked) }
            binding.colorCircle.setOnClickListener { boundItem?.let(onColorClick) }
            binding.toggleSwitch.setOnClickListener { boundItem?.let(onTogglePower) }

            setupSlider()
        }

        override fun onBind(item: SceneDeviceListItem.DimmableItem) {
            binding.title.text = item.name
            // While the user is dragging, incoming brightness is not written back, so a state
            // update cannot move the thumb under their finger.
            if (!binding.slider.isInteracting) {
                binding.slider.value = item.brightness.toFloat()
            }

            binding.slider.setSliderColor(item.color.toInt())
            // A device with no supported color modes hides the color circle entirely, so it takes
            // no space.
            binding.colorCircle.visibility = if (item.supportedColorModes.isEmpty()) View.GONE else View.VISIBLE
            // MULTIPLY tints the circle's drawable with the item's color.
            binding.colorCircle.setColorFilter(PorterDuffColorFilter(item.color.toInt(), PorterDuff.Mode.MULTIPLY))

            binding.checkbox.bindSelection(item)

            // A pending transition from an earlier bind is ended first, so a recycled holder never
            // carries an animation over to the new item.
            TransitionManager.endTransitions(binding.root)
            // Animate only when the same item changes its reachability
            if (boundItem?.id == item.id && boundItem?.isReachable != item.isReachable) {
                // This only makes sense while boundItem still holds the previously bound item. For
                // example, if id 7 was reachable and is now bound as unreachable, bounds animate.
                // Binding id 8 into the same holder does not animate.
                TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            }

            binding.slider.bindReachability(item.isReachable)
            binding.colorCircle.bindReachability(item.isReachable)

            binding.toggleSwitch.isChecked = item.isOn
            binding.toggleSwitch.bindReachability(item.isReachable)
            binding.statusIndicator.bindReachability(item.isReachable)
        }

        /**
         * The slider reports a float value that is rounded before the callback. For example, 42.5
         * becomes 43 and 42.4 becomes 42.
         */
        private fun setupSlider() {
            binding.slider.applyIntegerLabelFormatter()
            binding.slider.addListener { value ->
                boundItem?.let { onBrightnessChanged(it, value.roundToInt()) }
            }
        }
    }

    /**
     * Same steps as the dimmable holder, with no slider or color controls.
     */
    private inner class ToggleItemViewHolder(itemView: View) : ListViewHolder<SceneDeviceListItem.ToggleItem>(itemView) {
        private val binding = ListItemSceneDeviceToggleBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let(onItemClicked) }
            binding.toggleSwitch.setOnClickListener { boundItem?.let(onTogglePower) }
        }

        override fun onBind(item: SceneDeviceListItem.ToggleItem) {
            binding.title.text = item.name
            binding.checkbox.bindSelection(item)

            TransitionManager.endTransitions(binding.root)
            // Animate only when the same item changes its reachability
            if (boundItem?.id == item.id && boundItem?.isReachable != item.isReachable) {
                TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            }

            binding.toggleSwitch.isChecked = item.isOn
            binding.toggleSwitch.bindReachability(item.isReachable)
            binding.statusIndicator.bindReachability(item.isReachable)
        }
    }

    inner class FanSpeedItemViewHolder(itemView: View) : ListViewHolder<SceneDeviceListItem.FanSpeedItem>(itemView) {
        private val binding = ListItemSceneDeviceFanSpeedBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let(onItemClicked) }
            binding.toggleSwitch.setOnClickListener { boundItem?.let(onTogglePower) }

            // The fan speed slider reports a FanSpeed value directly, so no rounding is needed.
            binding.fanSpeedSlider.setSpeedListener { speed ->
                boundItem?.let { onFanSpeedChanged(it, speed) }
            }
        }

        override fun onBind(item: SceneDeviceListItem.FanSpeedItem) {
            binding.title.text = item.name
            // The slider takes a set of speeds. Here it always gets exactly one, the item's
            // current speed.
            binding.fanSpeedSlider.speeds = setOf(item.speed)
            binding.checkbox.bindSelection(item)

            // The transition is ended and started the same way as in the other holders.
            TransitionManager.endTransitions(binding.root)
            // Animate only when the same item changes its reachability
            if (boundItem?.id == item.id && boundItem?.isReachable != item.isReachable) {
                TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
            }

            binding.fanSpeedSlider.bindReachability(item.isReachable)
            binding.toggleSwitch.isChecked = item.isOn
            binding.toggleSwitch.bindReachability(item.isReachable)
            binding.statusIndicator.bindReachability(item.isReachable)
        }
    }

    /**
     * The indicator is visible only for unreachable devices. It shows child STATUS_ERROR (2) in
     * that case and resets to STATUS_NONE (0) otherwise.
     */
    private fun IncludeCardStatusIndicatorBinding.bindReachability(isReachable: Boolean) {
        root.isVisible = !isReachable
        root.updateDisplayedChild(if(isReachable) STATUS_NONE else STATUS_ERROR)
    }

    /**
     * An unreachable control is disabled and drawn at DISABLED_STATE_OPACITY, so taps are ignored
     * and it looks inactive. A reachable one returns to full opacity.
     */
    private fun View.bindReachability(isReachable: Boolean) {
        isEnabled = isReachable
        alpha = if (isReachable) 1f else DISABLED_STATE_OPACITY
    }

    /**
     * The checkbox always mirrors the item's selection state. It can be disabled while still
     * checked when isSelectionEnabled is false.
     */
    private fun MaterialCheckBox.bindSelection(item: SceneDeviceListItem.SelectableItem) {
        isChecked = item.selected
        isEnabled = item.isSelectionEnabled
    }

    /**
     * These values must stay distinct, because getItemViewType and onCreateViewHolder pair them up
     * one to one.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_SPACER = 1
        private const val VIEW_TYPE_DIMMABLE = 2
        private const val VIEW_TYPE_TOGGLE = 3
        private const val VIEW_TYPE_FAN_SPEED = 4
    }
}

private const val DIMMABLE = 2
private const val TOGGLE = 3
private const val FAN_SPEED = 4

private const val HEADER = 0
private const val SPACER = 1

/**
 * These are child indices in the status indicator, passed to updateDisplayedChild.
 */
private const val STATUS_NONE = 0
private const val STATUS_ERROR = 2

/**
 * This is the alpha applied to controls of unreachable devices, half of full opacity.
 */
private const val DISABLED_STATE_OPACITY = 0.5f
