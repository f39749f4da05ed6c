/*
 * Shows a selectable list of timeout periods: a header row, then radio-button rows, each labelled
 * by its period and checked when selected. The type returned per position decides which view
 * holder is created. Rows are matched across updates by the period they carry. A tap on a row
 * passes the item currently bound to that row to the click callback.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.HeaderSimpleTextBinding
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.devices.settings.motion.items.toPluralPair
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getQuantityString
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

private const val HEADER_KEY = 0
private const val ITEM_KEY = 1

class TimeoutPeriodAdapter(
    private val onItemClicked: (TimeoutPeriodSelection.Item) -> Unit
) : ListAdapter<TimeoutPeriodSelection>() {

    /**
     * The key returned here must be handled in onCreateViewHolder, which throws for any other
     * value.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is TimeoutPeriodSelection.Header -> HEADER_KEY
        is TimeoutPeriodSelection.Item -> ITEM_KEY
    }

    override fun areItemsTheSame(oldItem: TimeoutPeriodSelection, newItem: TimeoutPeriodSelection): Boolean {
        return when {
            // Any two headers count as the same row, so the header keeps its identity across
            // updates.
            oldItem is TimeoutPeriodSelection.Header && newItem is TimeoutPeriodSelection.Header -> true
            oldItem is TimeoutPeriodSelection.Item && newItem is TimeoutPeriodSelection.Item -> {
                // Rows match on period only, so a change in selected alone does not make a row
                // new.
                oldItem.period == newItem.period
            }
            else -> false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out TimeoutPeriodSelection> {
        return when (viewType) {
            HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_simple_text))
            ITEM_KEY -> TimeoutPeriodViewHolder(parent.inflate(R.layout.list_item_radiobutton))
            else -> throw Exception("Unknown view type")
        }
    }
    private inner class HeaderViewHolder(view: View) : ListViewHolder<TimeoutPeriodSelection.Header>(view) {
        private val binding = HeaderSimpleTextBinding.bind(view)

        override fun onBind(item: TimeoutPeriodSelection.Header) {
            binding.header.text = getString(R.string.timeout_period_header)
        }
    }

    private inner class TimeoutPeriodViewHolder(view: View) : ListViewHolder<TimeoutPeriodSelection.Item>(view) {
        private val binding = ListItemRadiobuttonBinding.bind(view).apply {
            // The listener is set once and reads boundItem at tap time, so a recycled row reports
            // its current item. A tap before any bind does nothing.
            view.setOnClickListener {boundItem?.let(onItemClicked) }
        }

        override fun onBind(item: TimeoutPeriodSelection.Item) {
            item.period.toPluralPair().let { (pluralId, unitId) ->
                val unitText = getQuantityString(pluralId, unitId, unitId)
                binding.label.text = unitText

            }

            // This is set on every bind so a recycled row never keeps the previous item's checked
            // state.
            binding.selected.isChecked = item.selected
        }
    }
}
