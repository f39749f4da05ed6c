/*
 * Renders indicator selections as radio-button rows and reports taps through onItemClicked. Each
 * view holder shows the mode's name and checked state, and on click passes back the item it
 * currently holds.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class LightRingIndicatorAdapter(
        private val onItemClicked: (IndicatorSelection) -> Unit): ListAdapter<IndicatorSelection>() {

    /**
     * Rows are matched by mode alone, so two entries with the same mode but different selected
     * values count as the same row.
     */
    override fun areItemsTheSame(oldItem: IndicatorSelection, newItem: IndicatorSelection) = oldItem.mode == newItem.mode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out IndicatorSelection> =
            LightIndicatorViewHolder(parent.inflate(R.layout.list_item_radiobutton))

    private inner class LightIndicatorViewHolder(itemView: View): ListViewHolder<IndicatorSelection>(itemView) {

        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // A row with no bound item ignores clicks.
                boundItem?.let(onItemClicked)
            }
        }

        override fun onBind(item: IndicatorSelection) {
            binding.label.text = getString(item.mode.toNameResId())
            binding.selected.isChecked = item.selected
        }
    }
}
