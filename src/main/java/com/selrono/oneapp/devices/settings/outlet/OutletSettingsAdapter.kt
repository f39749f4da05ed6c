/*
 * Shows an outlet's settings as a list of tappable disclosure rows for its name, room and group.
 * The subtype of each item picks a view type, and the view type picks a layout and a holder. All
 * three holders bind through a shared base class. That base class sends taps back to the
 * constructor callback and disables rows whose item is Restrictable and restricted.
 */
package com.selrono.oneapp.devices.settings.outlet

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.databinding.ListItemDisclosureWithDescriptionBinding
import com.selrono.oneapp.devices.groupDescriptionRes
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

/**
 * View-type keys; getItemViewType and onCreateViewHolder must agree on these values.
 */
private const val NAME_KEY = 0
private const val ROOM_KEY = 1
private const val GROUP_KEY = 2

class OutletSettingsAdapter(private val onDeviceSettingsClicked: (OutletSettings) -> Unit)
    : ListAdapter<OutletSettings>() {

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is OutletSettings.NameItem -> NAME_KEY
            is OutletSettings.RoomItem -> ROOM_KEY
            is OutletSettings.GroupItem -> GROUP_KEY
        }
    }

    /**
     * Items count as the same row whenever they share a subtype, whatever their contents, so two
     * NameItems with different names match.
     */
    override fun areItemsTheSame(oldItem: OutletSettings, newItem: OutletSettings) =
            oldItem::class == newItem::class

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out OutletSettings> = when (viewType) {
        NAME_KEY -> NameViewHolder(parent.inflate(R.layout.list_item_disclosure))
        ROOM_KEY -> RoomViewHolder(parent.inflate(R.layout.list_item_disclosure))
        // Group rows use a layout with an extra description line under the label.
        GROUP_KEY -> GroupViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
        else -> throw Exception("Unknown view type")
    }

    private inner class NameViewHolder(itemView: View)
        :BaseViewHolder<OutletSettings.NameItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: OutletSettings.NameItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.name)
            binding.secondaryLabel.text = item.name
        }
    }

    private inner class RoomViewHolder(itemView: View)
        :BaseViewHolder<OutletSettings.RoomItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: OutletSettings.RoomItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.room)
            // A missing room shows an empty label.
            binding.secondaryLabel.text = item.room?.name ?: ""
        }
    }

    private inner class GroupViewHolder(itemView: View)
        :BaseViewHolder<OutletSettings.GroupItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        override fun onBind(item: OutletSettings.GroupItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.group)
            binding.secondaryLabel.text = item.group?.name ?: ""
            // The description comes from the item's classification rather than the group, so it is
            // set even when group is null.
            binding.description.text = getString(item.classification.groupDescriptionRes)
        }
    }

    private abstract inner class BaseViewHolder<T: OutletSettings>(itemView: View)
        :ListViewHolder<T>(itemView) {

        /**
         * Each holder calls this first, so every row gets the click callback and, where it
         * applies, its enabled state.
         */
        override fun onBind(item: T) {
            itemView.setOnClickListener {
                onDeviceSettingsClicked(item)
            }
            // A restricted item's row is disabled, though the click listener is still attached.
            if (item is Restrictable) {
                itemView.isEnabled = item.restricted.not()
            }
        }
    }
}
