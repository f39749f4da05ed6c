/*
 * Shows a device toggle card that carries a live image view. The card's views are handed to the
 * base toggle holder through a BaseToggleItemBinding, and card taps go either to the swipe menu,
 * to the disconnected handler or to power toggling. After each base bind, the item's image set,
 * color and brightness are pushed into the image view. The image view fades in once its first
 * frame renders and is hidden when its surface is destroyed, and cancelAnimations stops that fade.
 */
package com.selrono.oneapp.home.adapter

import android.graphics.Color
import android.view.View

import com.selrono.oneapp.databinding.ListItemHomeToggleTrueImageBinding
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.trueimage.TrueImageViewReadyListener

class TrueImageToggleItemViewHolder(
    itemView: View,
    onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
    onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
    onActionClick: (DeviceControlItem, DeviceControlItem.Action) -> Unit,
    onEllipsisClick: (DeviceControlFilter) -> Unit
) : BaseToggleItemViewHolder(
    itemView,
    onDisconnectedItemClick,
    onTogglePower,
    onActionClick,
    onEllipsisClick
) {

    private val binding = ListItemHomeToggleTrueImageBinding.bind(itemView)

    init {
        super.init(
            BaseToggleItemBinding(
                binding.card,
                binding.swipeMenu,
                binding.ellipsis,
                binding.actionsMenu,
                binding.title,
                binding.toggleSwitch,
                binding.toggleActions,
                binding.arrow,
                binding.statusText,
                binding.statusIndicator,
            )
        )

        // If the swipe menu is open, a tap only closes it. Otherwise, with an item bound, a
        // Disconnected item goes to onDisconnectedItemClick and any other state toggles power.
        binding.card.setOnClickListener {
            if (binding.swipeMenu.isOpen) {
                binding.swipeMenu.close(true)
            } else {
                boundItem?.let {
                    if (it.state == DeviceControlItem.State.Disconnected) {
                        onDisconnectedItemClick(it)
                    } else {
                        onTogglePower(it)
                    }
                }
            }
        }

        setupTrueImage()
    }

    override fun onBind(item: DeviceControlItem.ToggleItem) {
        super.onBind(item)
        bindTrueImage(item)
    }

    private fun bindTrueImage(item: DeviceControlItem.ToggleItem) {
        // Images reload only when the item has a set and it differs from the set on boundItem. A
        // null set keeps whatever images the view already shows.
        if (item.trueImageSet != null
            && boundItem?.trueImageSet != item.trueImageSet
        ) {
            binding.trueImage.setImages(item.trueImageSet)
        }

        binding.trueImage.setColor(Color.WHITE)
        // Color is reset to white on every bind. Brightness is full (1) when on and 0 when off.
        binding.trueImage.setBrightness(if (item.isOn) 1f else 0f)
    }

    private fun setupTrueImage() {
        binding.trueImage.setReadyListener(object : TrueImageViewReadyListener {
            override fun onFirstFrameRendered() {
                // Animates alpha from its current value up to fully opaque over 500 ms.
                binding.trueImage.animate().alpha(1f).setDuration(500L).start()
            }

            override fun onSurfaceDestroyed() {
                // Hidden at once, so the next first frame fades in again from 0.
                binding.trueImage.alpha = 0f
            }
        })
    }

    override fun cancelAnimations() {
        super.cancelAnimations()
        // Also stops the fade-in started by onFirstFrameRendered.
        binding.trueImage.animate().cancel()
    }
}
