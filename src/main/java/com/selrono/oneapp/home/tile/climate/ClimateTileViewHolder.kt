/*
 * A view holder for a climate tile that shows one device of the bound item at a time and, while
 * the tile is attached to a window, rotates through the item's devices every 4.5 seconds.
 * Attaching starts a coroutine on the main dispatcher and detaching cancels it. onBind and that
 * coroutine both pick a device and hand it to bindDevice, which writes the name and status into
 * two ViewSwitchers. bindDevice also records the shown device's id, which both paths read to
 * decide what comes next.
 */
package com.selrono.oneapp.home.tile.climate

import android.view.View
import com.selrono.oneapp.databinding.GridItemTileClimateBinding
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.home.tile.DeviceTileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Used both as the wait before the first switch and as the interval between later switches.
 */
private const val DELAY_TILE_CHANGE_MS = 4500L

class ClimateTileViewHolder(
    itemView: View,
    private val onItemClicked: (DeviceTileItem) -> Unit
) : ListViewHolder<DeviceTileItem.Climate>(itemView) {

    private val binding = GridItemTileClimateBinding.bind(itemView)

    private val scope = CoroutineScope(Dispatchers.Main)
    private var animationJob: Job? = null

    /**
     * Kept across binds so that a rebind keeps showing the same device instead of jumping back to
     * the first one.
     */
    private var currentDisplayedDeviceId: DeviceId? = null

    private val viewStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            startAnimation()
        }

        override fun onViewDetachedFromWindow(v: View) {
            stopAnimation()
        }
    }

    init {
        itemView.setOnClickListener {
            boundItem?.let(onItemClicked)
        }

        itemView.addOnAttachStateChangeListener(viewStateListener)

        // Start the in-animation of each ViewSwitcher only after its out-animation has finished.
        binding.statusSwitcher.inAnimation.startOffset = binding.statusSwitcher.outAnimation.duration
        binding.nameSwitcher.inAnimation.startOffset = binding.nameSwitcher.outAnimation.duration
    }

    override fun onBind(item: DeviceTileItem.Climate) {
        // For devices A, B, C with B shown, a rebind with A, C no longer finds B and falls back to
        // A. An empty list returns without touching the views.
        val device = item.devices.firstOrNull { it.id == currentDisplayedDeviceId }
            ?: item.devices.firstOrNull()
            ?: return

        // Only animate when a different device is about to be displayed.
        val isFullUpdate = currentDisplayedDeviceId != device.id

        // Flipping first makes the other child current, so bindDevice writes into the view that is
        // animating in.
        if (isFullUpdate) {
            binding.nameSwitcher.showNext()
            binding.statusSwitcher.showNext()
        }

        bindDevice(device)
    }

    private fun bindDevice(device: DeviceTileItem.Climate.ClimateDevice) {
        binding.nameSwitcher.setCurrentText(device.name)
        // Every child of statusSwitcher must be a ThermostatStatusTileView, or this cast throws.
        val statusTileView = binding.statusSwitcher.currentView as ThermostatStatusTileView
        statusTileView.bind(device)

        currentDisplayedDeviceId = device.id
    }

    private fun startAnimation() = with(scope) {
        // Cancelling first keeps a single cycle running if attach fires again before detach.
        animationJob?.cancel()
        animationJob = launch {
            cycleDisplayedDevice()
        }
    }

    private fun stopAnimation() = with(scope) {
        animationJob?.cancel()
    }

    private suspend fun cycleDisplayedDevice() {
        delay(DELAY_TILE_CHANGE_MS)

        while (true) {
            val devices = boundItem?.devices.orEmpty()
            if (devices.isNotEmpty()) {
                // indexOfFirst gives -1 when the shown id is gone, so (-1 + 1) % size picks index
                // 0. With 3 devices and index 2 shown, (2 + 1) % 3 wraps to 0.
                val currentIndex = devices.indexOfFirst { it.id == currentDisplayedDeviceId }
                val nextDevice = devices[(currentIndex + 1) % devices.size]

                // With a single device the next one is the current one, so the tile stays still.
                if (nextDevice.id != currentDisplayedDeviceId) {
                    binding.nameSwitcher.showNext()
                    binding.statusSwitcher.showNext()
                    bindDevice(nextDevice)
                }
            }

            delay(DELAY_TILE_CHANGE_MS)
        }
    }
}
