/*
 * Adapts GroupSettingsItem rows for a list, showing a name row and a devices row that both use the
 * disclosure layout and pass the tapped item to onClicked. getItemViewType maps each item to a
 * key, onCreateViewHolder maps the key to its holder, and each holder fills the shared binding in
 * onBind.
 */
package com.selrono.oneapp.groups.settings

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

private const val NAME_KEY = 0

private const val DEVICES_KEY = 1

class GroupSettingsAdapter(private val onClicked: (GroupSettingsItem) -> Unit) : ListAdapter<GroupSettingsItem>() {

    /**
     * The when needs no else branch because it covers both subclasses of the sealed
     * GroupSettingsItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when (item) {
            is GroupSettingsItem.Name -> NAME_KEY
            is GroupSettingsItem.Devices -> DEVICES_KEY
        }
    }

    /**
     * Only the class is compared, so Name("Kitchen") and Name("Hall") count as the same item, and
     * there can be at most one Devices item.
     */
    override fun areItemsTheSame(oldItem: GroupSettingsItem, newItem: GroupSettingsItem) =
        oldItem::class == newItem::class

    /**
     * Both holders inflate the same layout and differ only in what they bind. Any key other than
     * NAME_KEY or DEVICES_KEY throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ListViewHolder<out GroupSettingsItem> {
        return when (viewType) {
            NAME_KEY -> NameViewHolder(parent.inflate(R.layout.list_item_disclosure))
            DEVICES_KEY -> DevicesViewHolder(parent.inflate(R.layout.list_item_disclosure))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class NameViewHolder(view: View) : ListViewHolder<GroupSettingsItem.Name>(view) {
        private val binding = ListItemDisclosureBinding.bind(view)

        init {
            // While boundItem is null, a tap does nothing and onClicked is not called.
            itemView.setOnClickListener {
                boundItem?.let(onClicked)
            }
        }

        override fun onBind(item: GroupSettingsItem.Name) {
            binding.label.text = getString(R.string.name)
            // The secondary label shows the group's current name next to the fixed label text.
            binding.secondaryLabel.text = item.name
        }
    }

    private inner class DevicesViewHolder(view: View) : ListViewHolder<GroupSettingsItem.Devices>(view) {
        private val binding = ListItemDisclosureBinding.bind(view)

        init {
            itemView.setOnClickListener {
                boundItem?.let(onClicked)
            }
        }

        override fun onBind(item: GroupSettingsItem.Devices) {
            // Only the label is set, so the secondary label keeps whatever the layout gives it.
            binding.label.text = getString(R.string.view_devices)
        }
    }
}
