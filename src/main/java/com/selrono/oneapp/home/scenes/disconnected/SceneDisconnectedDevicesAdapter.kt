/*
 * Lists the devices of a scene that are disconnected, with a header, a section header, one row per
 * device and a footer. getItemViewType turns each item into a view-type code, and
 * onCreateViewHolder turns that code back into a holder. Only device rows bind data. The header,
 * section header and footer are static layouts.
 */
package com.selrono.oneapp.home.scenes.disconnected

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDeviceNameBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.StaticViewHolder
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.updateDisplayedChild

/**
 * These are view-type codes. getItemViewType returns them and onCreateViewHolder maps each one
 * back to a layout, so a new item kind needs an entry in both.
 */
private const val HEADER = 0
private const val SECTION_HEADER = 1
private const val DEVICE = 2
private const val FOOTER = 3

/**
 * This is the child index passed to updateDisplayedChild on the status indicator to show its error
 * view.
 */
private const val STATUS_ERROR = 2

class SceneDisconnectedDevicesAdapter: ListAdapter<SceneDisconnectedDevicesListItem>() {

    override fun getItemViewType(position: Int): Int {
        return when (val item = data[position]) {
            SceneDisconnectedDevicesListItem.Header -> HEADER
            SceneDisconnectedDevicesListItem.SectionHeader -> SECTION_HEADER
            is SceneDisconnectedDevicesListItem.DeviceItem -> DEVICE
            SceneDisconnectedDevicesListItem.Footer -> FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out SceneDisconnectedDevicesListItem> {
        return when (viewType) {
            HEADER -> StaticViewHolder(parent.inflate(R.layout.list_item_scene_disconnected_devices_header))
            SECTION_HEADER -> StaticViewHolder(parent.inflate(R.layout.list_item_scene_disconnected_devices_section_header))
            DEVICE -> DeviceItemViewHolder(parent.inflate(R.layout.list_item_device_name))
            FOOTER -> StaticViewHolder(parent.inflate(R.layout.list_item_scene_disconnected_devices_footer))

            else -> throw Exception("Unknown view type")
        }
    }

    override fun areItemsTheSame(oldItem: SceneDisconnectedDevicesListItem, newItem: SceneDisconnectedDevicesListItem): Boolean {
        // Items of different kinds never match; a Header against a DeviceItem returns false here.
        if (oldItem::class != newItem::class) return false

        // Compare data within classes
        if (oldItem is SceneDisconnectedDevicesListItem.DeviceItem && newItem is SceneDisconnectedDevicesListItem.DeviceItem) {
            return oldItem.id == newItem.id
        }

        // Any two Header, SectionHeader or Footer items count as the same row, since they carry no
        // id.
        return true
    }

    private inner class DeviceItemViewHolder(itemView: View): ListViewHolder<SceneDisconnectedDevicesListItem.DeviceItem>(itemView) {

        private val binding = ListItemDeviceNameBinding.bind(itemView)

        override fun onBind(item: SceneDisconnectedDevicesListItem.DeviceItem) {

            // Show device name and the error status indicator
            binding.title.setText(item.name)
            // Every device row shows the indicator in its error state; the item's data only sets
            // the title.
            binding.statusIndicator.root.visibility = View.VISIBLE
            binding.statusIndicator.root.updateDisplayedChild(STATUS_ERROR)
        }
    }
}
