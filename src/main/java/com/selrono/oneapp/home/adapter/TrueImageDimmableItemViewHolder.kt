/*
 * Dimmable list item holder that adds a TrueImage view to the base dimmable behaviour. The card
 * click is replaced so it closes an open swipe menu, or else opens a disconnected item or toggles
 * power. onBind runs the base binding and then pushes the image set, color and brightness to the
 * TrueImage view, which fades in on its first rendered frame.
 */
package com.selrono.oneapp.home.adapter

import android.view.View

import com.selrono.oneapp.databinding.ListItemHomeDimmableTrueImageBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.trueimage.TrueImageViewReadyListener

class TrueImageDimmableItemViewHolder(
        itemView: View,
        onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
        onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
        onBrightnessChanged: (DeviceControlItem.BrightnessItem, brightness: Int) -> Unit,
        onActionClick: (DeviceControlItem, DeviceControlItem.Action) -> Unit,
        onEllipsisClick: (DeviceControlFilter) -> Unit
) : BaseDimmableItemViewHolder(itemView, onDisconnectedItemClick, onTogglePower, onBrightnessChanged, onActionClick, onEllipsisClick) {

    private val binding = ListItemHomeDimmableTrueImageBinding.bind(itemView)

    init {
        init(BaseDimmableItemBinding(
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
        ))

        // This is registered after init(...), so it is the card's listener from here on, since a
        // view keeps only one click listener.
        binding.card.setOnClickListener {
            if (binding.swipeMenu.isOpen) {
                // If the swipe layout is open, close it immediately when the card is clicked.
                binding.swipeMenu.close(true)
            } else {
                // The swipe layout is closed, use regular click behavior.
                boundItem?.also {
                    if (it.state == DeviceControlItem.State.Disconnected) {
                        onDisconnectedItemClick(it)
                    } else {
                        // Any state other than Disconnected, Connecting included, toggles power.
                        onTogglePower(it)
                    }
                }
            }
        }

        setupTrueImage()
    }

    override fun onBind(item: DeviceControlItem.DimmableItem) {
        super.onBind(item)
        bindTrueImage(item)
    }

    private fun bindTrueImage(item: DeviceControlItem.DimmableItem) {
        item.trueImageSet?.also {
            // Images are reset only when the set differs from the one already bound; a null set
            // leaves the current images as they are.
            if (boundItem?.trueImageSet != item.trueImageSet) {
                binding.trueImage.setImages(it)
            }
        }
        binding.trueImage.setColor(item.color)
        // Brightness is divided by 100, so 40 becomes 0.4f.
        binding.trueImage.setBrightness(item.brightness / 100f)
    }

    private fun setupTrueImage() {
        binding.trueImage.setReadyListener(object : TrueImageViewReadyListener {
            override fun onFirstFrameRendered() {
                binding.trueImage.animate().alpha(1f).setDuration(500).start()
            }

            override fun onSurfaceDestroyed() {
                // Dropping alpha to zero means the next first frame fades in again.
                binding.trueImage.alpha = 0f
            }
        })
    }

    override fun cancelAnimations() {
        super.cancelAnimations()
        // Stop any running animations.
        binding.trueImage.animate().cancel()
    }
}
