/*
 * Shows overview steps in a list, each row inflated from the overview section layout and filled
 * through view binding. onBind sets the step label and formats its minutes with one of two string
 * resources, chosen by whether a longest time is given.
 */
package com.selrono.oneapp.commissioning.thermostat.overviewtutorial

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCommissioningOverviewSectionBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.inflate

class CommissioningOverviewTutorialAdapter : ListAdapter<CommissioningOverviewEntryItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CommissioningOverviewEntryItem> = CommissioningOverviewTutorialViewHolder(parent.inflate(R.layout.list_item_commissioning_overview_section))

    private inner class CommissioningOverviewTutorialViewHolder(itemView: View) : ListViewHolder<CommissioningOverviewEntryItem>(itemView) {

        // Bound once when the holder is created and then reused for every onBind call on that
        // holder.
        private val binding = ListItemCommissioningOverviewSectionBinding.bind(itemView)

        override fun onBind(item: CommissioningOverviewEntryItem) {
            binding.label.setText(item.labelRes)
            // A longest time of 0 means a single duration rather than a range
            if(item.longestMinutes == 0) {
                binding.min.text = context.getString(R.string.min, item.shortestMinutes)
            } else {
                // For example, shortest 10 and longest 20 pass both numbers to min_range, while
                // shortest 15 with longest 0 takes the single min string above.
                binding.min.text = context.getString(R.string.min_range, item.shortestMinutes, item.longestMinutes)
            }
        }
    }
}
