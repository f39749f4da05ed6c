/*
 * Shows room and device menu entries as disclosure rows and passes a tapped entry to the caller's
 * callback. Every view type gets the same row holder, which sets its label from the entry. A room
 * shows its own name, and the two device groups show fixed string resources.
 */
package com.selrono.oneapp.rooms.menu

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class RoomsAndDevicesMenuAdapter(private val onClicked: (RoomsAndDevicesMenuItem) -> Unit): ListAdapter<RoomsAndDevicesMenuItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out RoomsAndDevicesMenuItem> {
        return DevicesMenuViewHolder(parent.inflate(R.layout.list_item_disclosure))
    }

    private inner class DevicesMenuViewHolder(itemView: View): ListViewHolder<RoomsAndDevicesMenuItem>(itemView) {

        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // The callback is skipped while the holder has no bound item.
                boundItem?.also(onClicked)
            }
        }

        override fun onBind(item: RoomsAndDevicesMenuItem) {
            binding.label.text = item.mapToTitle()
        }

        /**
         * This when has no else branch, so adding a new menu item kind stops this from compiling
         * until that kind is mapped here.
         */
        fun RoomsAndDevicesMenuItem.mapToTitle(): String = when(this) {
            is RoomsAndDevicesMenuItem.Room -> name
            RoomsAndDevicesMenuItem.GlobalDevices -> getString(R.string.global_devices)
            RoomsAndDevicesMenuItem.UnassignedDevices -> getString(R.string.unassigned_devices)
        }
    }
}
