/*
 * Shows each valve-type choice as a radio-button row and passes taps to the constructor callback.
 * The base ListAdapter holds the item list. Rows are matched by valve type, and each holder reads
 * its currently bound item when tapped.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.devices.stringRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class ValveTypeAdapter(private val onItemClicked: (ValveTypeSelection) -> Unit) : ListAdapter<ValveTypeSelection>() {
    /**
     * Two items count as the same row when their valve types match, even if `selected` differs, so
     * a change of selection is a content change of an existing row.
     */
    override fun areItemsTheSame(oldItem: ValveTypeSelection, newItem: ValveTypeSelection): Boolean =
        oldItem.valveType == newItem.valveType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ValveTypeSelection> {
        return ValveTypeViewHolder(parent.inflate(R.layout.list_item_radiobutton))
    }

    private inner class ValveTypeViewHolder(itemView: View) : ListViewHolder<ValveTypeSelection>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // boundItem is null until an item is bound, so a tap before then does nothing.
                boundItem?.let { onItemClicked(it) }
            }
        }

        override fun onBind(item: ValveTypeSelection) {
            binding.label.setText(item.valveType.stringRes)
            binding.selected.isChecked = item.selected
        }
    }
}
