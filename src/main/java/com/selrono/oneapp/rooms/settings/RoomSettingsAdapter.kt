/*
 * Shows a room's settings as rows that share one disclosure layout, and passes a tapped row's item
 * to onClicked. getItemViewType turns each item's subtype into one of three keys.
 * onCreateViewHolder turns that key back into the matching holder, and each holder's onBind sets
 * the row's text.
 */
package com.selrono.oneapp.rooms.settings

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

// View types of the settings rows
private const val NAME_KEY = 0
private const val GROUPS_KEY = 1
private const val DEVICES_KEY = 2

class RoomSettingsAdapter(
    private val onClicked: (item: RoomSettingsItem) -> Unit
) : ListAdapter<RoomSettingsItem>() {

    /**
     * Rows are matched by subtype alone, so Name("Kitchen") and Name("Office") count as the same
     * row even though their text differs.
     */
    override fun areItemsTheSame(oldItem: RoomSettingsItem, newItem: RoomSettingsItem): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers every subtype of the sealed class and has no else branch. Adding a
        // subtype therefore stops compiling until it gets a key here.
        return when (data[position]) {
            is RoomSettingsItem.Name -> NAME_KEY
            is RoomSettingsItem.Groups -> GROUPS_KEY
            is RoomSettingsItem.Devices -> DEVICES_KEY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out RoomSettingsItem> {
        return when (viewType) {
            NAME_KEY -> NameViewHolder(parent.inflate(R.layout.list_item_disclosure))
            GROUPS_KEY -> GroupsViewHolder(parent.inflate(R.layout.list_item_disclosure))
            DEVICES_KEY -> DevicesViewHolder(parent.inflate(R.layout.list_item_disclosure))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class NameViewHolder(itemView: View) : ListViewHolder<RoomSettingsItem.Name>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            // A tap while boundItem is null calls nothing.
            itemView.setOnClickListener { boundItem?.let(onClicked) }
        }

        override fun onBind(item: RoomSettingsItem.Name) {
            binding.label.text = getString(R.string.name)
            // The secondary label shows the room's name next to the fixed Name label.
            binding.secondaryLabel.text = item.name
        }
    }

    private inner class GroupsViewHolder(itemView: View) : ListViewHolder<RoomSettingsItem.Groups>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let(onClicked) }
        }

        override fun onBind(item: RoomSettingsItem.Groups) {
            // Only the label is set, because this row has no data to show.
            binding.label.text = getString(R.string.groups)
        }
    }

    private inner class DevicesViewHolder(itemView: View) : ListViewHolder<RoomSettingsItem.Devices>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let(onClicked) }
        }

        override fun onBind(item: RoomSettingsItem.Devices) {
            binding.label.text = getString(R.string.view_devices)
        }
    }
}
