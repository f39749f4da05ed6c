/*
 * Binds the room rows of the scene room chooser. Each row shows the room name (or the unassigned
 * label when there is no room), a checkbox, an ellipsis and the connection status. Clicks go to
 * the two callbacks with the holder's currently bound item. Rows are matched by room id. A row
 * animates its status change only when the new item is for the same room as the bound one.
 */
package com.selrono.oneapp.home.scenes.chooseroom

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemSceneRoomBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.updateDisplayedChild

// Child indices of the status indicator flipper.
private const val STATUS_ERROR = 2
/**
 * Used for every state other than Disconnected and PartiallyDisconnected, together with hiding the
 * indicator.
 */
private const val STATUS_NONE = 0

class SceneChooseRoomAdapter(
    private val onEllipsisClicked: (SceneRoomItem) -> Unit,
    private val onItemClicked: (SceneRoomItem) -> Unit
) : ListAdapter<SceneRoomItem>() {

    /**
     * Two items without a room count as the same item, because null == null.
     */
    override fun areItemsTheSame(oldItem: SceneRoomItem, newItem: SceneRoomItem): Boolean =
        oldItem.room?.id == newItem.room?.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out SceneRoomItem> =
        RoomViewHolder(parent.inflate(R.layout.list_item_scene_room))

    private inner class RoomViewHolder(itemView: View) : ListViewHolder<SceneRoomItem>(itemView) {

        private val binding = ListItemSceneRoomBinding.bind(itemView)

        init {
            // The callbacks read boundItem when the click happens, so they always get the latest
            // item, and a click before any bind does nothing.
            itemView.setOnClickListener { boundItem?.let(onItemClicked) }
            binding.ellipsis.setOnClickListener { boundItem?.let(onEllipsisClicked) }
        }

        override fun onBind(item: SceneRoomItem) {
            binding.label.text = item.room?.name ?: getString(R.string.unassigned_devices)
            binding.checkbox.isChecked = item.selected
            binding.ellipsis.isVisible = item.showEllipsis
            binding.checkbox.isVisible = item.showCheckbox
            binding.root.isEnabled = item.isSelectionEnabled

            // Ends any running transition on the row first, so a quick rebind starts from a
            // settled layout.
            TransitionManager.endTransitions(binding.root)
            // Animates only when the same room's connection state changes, not when the holder
            // shows a different room. For example, room A going from Connected to Disconnected
            // fades in the icon and the error label.
            if (boundItem?.room?.id == item.room?.id && boundItem?.connectionState != item.connectionState) {
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    TransitionSet().apply {
                        // Fades and bounds changes run together. The root is excluded from the
                        // fades, so the row itself never fades.
                        ordering = TransitionSet.ORDERING_TOGETHER
                        addTransition(Fade(Fade.OUT).excludeTarget(binding.root, true))
                        addTransition(ChangeBounds())
                        addTransition(Fade(Fade.IN).excludeTarget(binding.root, true))
                    }
                )
            }

            bindStatusIcon(item.connectionState)
            bindErrorLabel(item.connectionState)
        }

        private fun bindStatusIcon(connectionState: SceneRoomItem.ConnectionState?) {
            // A null state and Connected both hide the icon.
            val isVisible =
                connectionState is SceneRoomItem.ConnectionState.Disconnected ||
                        connectionState is SceneRoomItem.ConnectionState.PartiallyDisconnected

            val status = if (isVisible) STATUS_ERROR else STATUS_NONE
            binding.statusIndicator.root.isVisible = isVisible
            // The flipper child is set even while it is hidden, so it is already correct when it
            // next shows.
            binding.statusIndicator.root.updateDisplayedChild(status)
        }

        private fun bindErrorLabel(connectionState: SceneRoomItem.ConnectionState?) {
            val label = when (connectionState) {
                is SceneRoomItem.ConnectionState.Disconnected ->
                    context.getString(R.string.all_devices_disconnected)

                is SceneRoomItem.ConnectionState.PartiallyDisconnected ->
                    context.resources.getQuantityString(
                        R.plurals.quantity_devices_disconnected,
                        connectionState.disconnectedDevicesCount,
                        connectionState.disconnectedDevicesCount
                    )

                else -> null
            }

            // Hidden only for Connected. A null state keeps the label visible, with null text.
            binding.errorLabel.isGone = connectionState == SceneRoomItem.ConnectionState.Connected
            binding.errorLabel.text = label
        }
    }
}
