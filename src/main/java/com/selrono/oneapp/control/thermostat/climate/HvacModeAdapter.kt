/*
 * Shows each HVAC mode as a toggle row and tells the caller which row was clicked, but only when
 * that mode is not already on. Rows are matched by mode. Each view holder writes the mode's label
 * and enabled flag onto the toggle. The row, not the toggle, takes the clicks.
 */
package com.selrono.oneapp.control.thermostat.climate

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemToggleBinding
import com.selrono.oneapp.devices.stringRes
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

internal class HvacModeAdapter(private val onItemClicked: (HvacModeItem) -> Unit) :
    ListAdapter<HvacModeItem>() {

    /**
     * Two items count as the same row when their mode matches, even if their enabled flag differs.
     */
    override fun areItemsTheSame(oldItem: HvacModeItem, newItem: HvacModeItem) = oldItem.mode == newItem.mode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out HvacModeItem> =
        HvacModeViewHolder(parent.inflate(R.layout.list_item_toggle))

    private inner class HvacModeViewHolder(
        itemView: View,
    ) : ListViewHolder<HvacModeItem>(itemView) {
        private val binding = ListItemToggleBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // A click on an already checked row does nothing. The toggle never flips on its
                // own, because its checked state is only set in onBind.
                if (!binding.toggle.isChecked) { boundItem?.let { item -> onItemClicked(item) } }
            }

            // The row handles clicks; the toggle itself does not react to them
            binding.toggle.isClickable = false
        }

        override fun onBind(item: HvacModeItem) {
            binding.toggle.text = getString(item.mode.stringRes)
            binding.toggle.isChecked = item.enabled
        }
    }
}
