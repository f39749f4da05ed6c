/*
 * Shows Wi-Fi networks as selectable rows with a signal icon, SSID, checked state and optional
 * low-signal marker. The base adapter holds the data; this class gives every entry one view type,
 * matches entries by SSID and passes taps back through onItemClicked.
 */
package com.selrono.oneapp.wifi.select

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemWifiNetworkBinding
import com.selrono.oneapp.devices.levelRes
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

private const val ITEM_KEY = 0

class SelectWifiNetworkAdapter(
    private val onItemClicked: (WifiNetworkSelection.Item) -> Unit,
    private val notifyLowSignal: Boolean = false
) : ListAdapter<WifiNetworkSelection>() {

    override fun getItemViewType(position: Int): Int {
        return when(data[position]) {
            is WifiNetworkSelection.Item -> ITEM_KEY
        }
    }

    /**
     * Entries with equal SSIDs count as the same row, so a change in selection or level keeps the
     * row's identity.
     */
    override fun areItemsTheSame(oldItem: WifiNetworkSelection, newItem: WifiNetworkSelection): Boolean {
        return when(oldItem) {
            is WifiNetworkSelection.Item -> {
                when(newItem) {
                    is WifiNetworkSelection.Item -> oldItem.wifiNetwork.ssid == newItem.wifiNetwork.ssid
                    else -> false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out WifiNetworkSelection> {
        return when(viewType) {
            // Any other view type throws, so getItemViewType must only return ITEM_KEY.
            ITEM_KEY -> WifiNetworkViewHolder(parent.inflate(R.layout.list_item_wifi_network, false))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class WifiNetworkViewHolder(itemView: View) : ListViewHolder<WifiNetworkSelection.Item>(itemView) {

        private val binding = ListItemWifiNetworkBinding.bind(itemView)

        init {
            // The listener reads boundItem at tap time, so a recycled row reports its current
            // item, and a tap before binding does nothing.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: WifiNetworkSelection.Item) {
            binding.signalStrength.setImageResource(item.wifiNetwork.level.levelRes)
            binding.label.text = item.wifiNetwork.ssid
            binding.selected.isChecked = item.selected
            // The marker appears only for LOW level when notifyLowSignal is true; with the default
            // false it stays GONE.
            binding.signalLow.visibility = if (item.wifiNetwork.level == WifiRssiLevel.LOW && notifyLowSignal) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
