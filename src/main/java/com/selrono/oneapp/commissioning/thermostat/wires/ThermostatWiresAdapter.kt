/*
 * Shows each thermostat wire as a clickable tile and passes clicks to the constructor callback.
 * The tile's text, selected look, transparency and clickability all come from the bound
 * ThermostatWireListItem, so the view holder keeps no state of its own beyond that item.
 */
package com.selrono.oneapp.commissioning.thermostat.wires

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemThermostatWireBinding
import com.selrono.oneapp.devices.displayNameRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class ThermostatWiresAdapter(private val onItemClicked: (ThermostatWireListItem) -> Unit) : ListAdapter<ThermostatWireListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ThermostatWireListItem> =
        ThermostatWireViewHolder(parent.inflate(R.layout.list_item_thermostat_wire))

    /**
     * Rows are matched by wire alone, so the same wire with a changed isSelected or isEnabled
     * counts as the same row rather than a new one.
     */
    override fun areItemsTheSame(oldItem: ThermostatWireListItem, newItem: ThermostatWireListItem): Boolean =
        oldItem.wire == newItem.wire

    private inner class ThermostatWireViewHolder(itemView: View): ListViewHolder<ThermostatWireListItem>(itemView) {
        val binding = ListItemThermostatWireBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // boundItem is nullable, so a click that arrives before any item is bound is
                // ignored.
                boundItem?.let { item -> onItemClicked(item) }
            }
        }

        override fun onBind(item: ThermostatWireListItem) {
            binding.tileName.apply {
                setText(item.wire.displayNameRes)
                // A disabled wire is never shown as selected
                isSelected = item.isEnabled && item.isSelected
                // Disabled tiles are drawn at half opacity, while enabled ones are fully opaque.
                alpha = if (item.isEnabled) 1f else 0.5f
            }
            // A disabled row view does not run its click listener, so a greyed-out wire cannot be
            // toggled.
            itemView.isEnabled = item.isEnabled
        }
    }
}
