/*
 * Lists thermostat hold statuses as radio button rows and passes the clicked row's item to the
 * caller. Rows are matched by status, and each view holder binds the status label and the selected
 * flag. Unlike the HVAC mode list, a click reaches the caller even when that row is already
 * selected.
 */
package com.selrono.oneapp.control.thermostat.climate

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.devices.stringRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

internal class ThermostatHoldsAdapter(private val onItemClicked: (ThermostatHoldSelection) -> Unit) :
    ListAdapter<ThermostatHoldSelection>() {

    override fun areItemsTheSame(oldItem: ThermostatHoldSelection, newItem: ThermostatHoldSelection) = oldItem.status == newItem.status

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ThermostatHoldSelection> =
        HoldStatusViewHolder(parent.inflate(R.layout.list_item_radiobutton))

    private inner class HoldStatusViewHolder(
        itemView: View,
    ) : ListViewHolder<ThermostatHoldSelection>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // A click before any item is bound does nothing, because boundItem is null-checked.
            itemView.setOnClickListener { boundItem?.let { item -> onItemClicked(item) } }
        }

        override fun onBind(item: ThermostatHoldSelection) {
            binding.label.text = getString(item.status.stringRes)
            binding.selected.isChecked = item.selected
        }
    }
}
