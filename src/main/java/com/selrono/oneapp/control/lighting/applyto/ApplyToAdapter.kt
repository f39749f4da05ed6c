/*
 * Lists the targets a lighting change can be applied to, namely devices, groups and rooms. Each
 * row kind maps to its own view-type key and view holder. Clicking a device or group row, or a
 * room's all-lights button, hands the bound item to onItemClicked. The checkbox state only mirrors
 * each item's selected flag, so the caller must submit new data for a click to show.
 */
package com.selrono.oneapp.control.lighting.applyto

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.databinding.ListItemRoomApplyToBinding
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

/**
 * These keys must stay distinct, because onCreateViewHolder maps each one back to exactly one
 * holder type.
 */
private const val DEVICE_KEY = 0
private const val GROUP_KEY = 1
private const val ROOM_KEY = 2

class ApplyToAdapter(private val onItemClicked: (ApplyToListItem) -> Unit):
    ListAdapter<ApplyToListItem>() {

    override fun areItemsTheSame(oldItem: ApplyToListItem, newItem: ApplyToListItem): Boolean {
        // The class is compared as well, so a device and a group that share an id value are not
        // taken for the same row.
        return oldItem::class == newItem::class && oldItem.id == newItem.id
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed, because these three subtypes cover every ApplyToListItem.
        return when(data[position]){
            is DeviceListItem -> DEVICE_KEY
            is GroupListItem -> GROUP_KEY
            is RoomListItem -> ROOM_KEY
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out ApplyToListItem> {
        return when(viewType){
            // Devices and groups share the checkbox layout and differ only in where the label
            // comes from.
            DEVICE_KEY->DeviceViewHolder(parent.inflate(R.layout.list_item_checkbox))
            GROUP_KEY -> GroupViewHolder(parent.inflate(R.layout.list_item_checkbox))
            ROOM_KEY -> RoomViewHolder(parent.inflate(R.layout.list_item_room_apply_to))
            else ->throw Exception("Unknown view type")
        }
    }

    private inner class DeviceViewHolder(itemView: View) : ListViewHolder<DeviceListItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads boundItem at click time, so recycled
            // views report their current item and clicks before any bind are ignored.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: DeviceListItem) {
            // The label is left null when the device has no Name component.
            binding.label.text = item.device[Component.Name.Key]?.name
            binding.checkbox.isChecked = item.selected
        }
    }

    private inner class GroupViewHolder(itemView: View) : ListViewHolder<GroupListItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: GroupListItem) {
            binding.label.text = item.group.name
            binding.checkbox.isChecked = item.selected
        }
    }

    private inner class RoomViewHolder(itemView: View) : ListViewHolder<RoomListItem>(itemView) {
        private val binding = ListItemRoomApplyToBinding.bind(itemView)
        init {
            // For rooms only the all-lights button triggers selection, not the whole row.
            binding.allLightsButton.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }
        override fun onBind(item: RoomListItem) {
            // A null room stands for the bucket of devices with no room, shown as unassigned.
            binding.roomName.text = item.room?.name?: getString(R.string.unassigned_devices)
        }
    }
}
