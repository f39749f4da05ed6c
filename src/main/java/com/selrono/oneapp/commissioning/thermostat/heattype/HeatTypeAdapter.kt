/*
 * Renders each HeatTypeSelection as a radio-button row that shows the furnace type's label and
 * checked state, and passes taps to the constructor callback. Rows are matched by furnace type, so
 * a change in selection updates the existing row instead of being treated as a new item.
 */
package com.selrono.oneapp.commissioning.thermostat.heattype

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.devices.stringRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class HeatTypeAdapter(private val onItemClicked: (HeatTypeSelection) -> Unit)
    : ListAdapter<HeatTypeSelection>() {
    override fun areItemsTheSame(oldItem: HeatTypeSelection, newItem: HeatTypeSelection) = oldItem.furnaceType == newItem.furnaceType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out HeatTypeSelection> {
        return HeatTypeViewHolder(parent.inflate(R.layout.list_item_radiobutton))
    }

    private inner class HeatTypeViewHolder(itemView: View) : ListViewHolder<HeatTypeSelection>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // The null check skips taps while no item is bound; a tap only reports the item, and
            // the check mark changes only once new data is bound.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: HeatTypeSelection) {
            binding.label.setText(item.furnaceType.stringRes)
            binding.selected.isChecked = item.selected
        }
    }
}
