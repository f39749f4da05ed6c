/*
 * Shows settings entries as disclosure rows in a list and reports taps back through the
 * constructor callback. Every row inflates the same layout and takes its title from the entry's
 * kind. Only a firmware entry whose update flag is set shows a badge.
 */
package com.selrono.oneapp.home.settings

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.showBadge

class SettingsAdapter(private val onClicked: (SettingsItem) -> Unit) : ListAdapter<SettingsItem>() {

    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        // Identity is by subclass alone, so a FirmwareUpdates whose hasUpdates flag changes still
        // counts as the same item.
        return oldItem::class == newItem::class
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out SettingsItem> {
        val view = parent.inflate(R.layout.list_item_disclosure)
        return SettingsViewHolder(view)
    }

    private inner class SettingsViewHolder(view: View) : ListViewHolder<SettingsItem>(view) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: SettingsItem) {
            binding.label.text = mapToTitle(item)
            binding.label.showBadge(
                item is SettingsItem.FirmwareUpdates && item.hasUpdates,
                R.drawable.firmware_update_badge
            )
        }

        /**
         * The when is exhaustive over the sealed class, so any new SettingsItem subclass needs a
         * title branch here before this compiles.
         */
        fun mapToTitle(settingsItem: SettingsItem): String = when (settingsItem) {
            is SettingsItem.FirmwareUpdates -> getString(R.string.firmware_updates)
            SettingsItem.RoomsAndDevices -> getString(R.string.rooms_and_devices)
            SettingsItem.Users -> getString(R.string.users)
            SettingsItem.Voice -> getString(R.string.voice)
            SettingsItem.System -> getString(R.string.system)
            SettingsItem.Help -> getString(R.string.help)
            SettingsItem.Developer -> getString(R.string.developer)
        }

        init {
            itemView.setOnClickListener {
                // When boundItem is null, the tap is ignored.
                boundItem?.let { onClicked.invoke(it) }
            }
        }
    }
}
