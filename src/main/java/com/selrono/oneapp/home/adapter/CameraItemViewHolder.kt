/*
 * Binds a camera row: its title and which flipper child to show, chosen from the item's stream
 * state. Taps on the row or the overlay pass the bound item to onItemClicked.
 */
package com.selrono.oneapp.home.adapter

import android.view.View
import com.selrono.oneapp.camera.CameraStreamState
import com.selrono.oneapp.databinding.ListItemHomeCameraBinding
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.updateDisplayedChild

class CameraItemViewHolder(
    itemView: View,
    private val onItemClicked: (DeviceControlItem) -> Unit,
) : ListViewHolder<DeviceControlItem.CameraItem>(itemView) {
    val binding = ListItemHomeCameraBinding.bind(itemView)

    /**
     * Child positions in binding.flipper, chosen in onBind.
     */
    companion object {
        const val SNAPSHOT_INDEX = 0
        const val LIVE_INDEX = 1
        const val DISCONNECTED_INDEX = 2
        const val PRIVATE_INDEX = 3
    }

    init {
        itemView.setOnClickListener { boundItem?.let(onItemClicked) }
        binding.cameraOverlay.setOnClickListener { boundItem?.let(onItemClicked) }
    }

    override fun onBind(item: DeviceControlItem.CameraItem) {
        val cameraStreamState = item.streamState

        binding.title.setText(item.name)

        // The branches are checked in order, so a live stream wins. A Connected camera that is not
        // playing here falls through to the snapshot.
        val displayChild = when {
            cameraStreamState.isPlaying -> LIVE_INDEX
            cameraStreamState.state == CameraState.Disconnected -> DISCONNECTED_INDEX
            cameraStreamState.state == CameraState.PrivateMode -> PRIVATE_INDEX
            else -> SNAPSHOT_INDEX
        }
        binding.flipper.updateDisplayedChild(displayChild)
    }

    /**
     * True only for a connected camera whose stream is playing with the same streamId as this
     * row's tuyaCamera view. A stream playing in another view does not count.
     */
    private val CameraStreamState.isPlaying : Boolean
        get() = state == CameraState.Connected
                && stream != null
                && stream.playing
                && stream.streamId == binding.tuyaCamera.streamId
}
