/*
 * Backs a checkbox list with one "all" row and one row per weekday, passing taps to the two
 * callbacks given at construction. getItemViewType maps each item's subtype to a key, and
 * onCreateViewHolder turns that key into the matching holder. Both holders inflate the same
 * checkbox layout and differ only in label and callback. Each click listener reads boundItem, so a
 * tap does nothing until its holder has been bound.
 */
package com.selrono.oneapp.elements.daypicker

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

private const val ALL_KEY = 0
private const val ITEM_KEY = 1

class DayPickerAdapter(
        private val onAllClicked: () -> Unit,
        private val onItemClicked: (DayPickerDayItem) -> Unit
) : ListAdapter<DayPickerListItem>() {

    /**
     * With no else branch, this when compiles only if these two subtypes cover every list item.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is DayPickerAllItem -> ALL_KEY
        is DayPickerDayItem -> ITEM_KEY
    }

    /**
     * Identity ignores selected, so toggling a checkbox counts as a change to the same row; day
     * rows match by day.
     */
    override fun areItemsTheSame(oldItem: DayPickerListItem, newItem: DayPickerListItem): Boolean {
        return (oldItem is DayPickerAllItem && newItem is DayPickerAllItem) ||
                (oldItem is DayPickerDayItem && newItem is DayPickerDayItem && oldItem.day == newItem.day)
    }

    /**
     * Any key other than ALL_KEY or ITEM_KEY throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DayPickerListItem> = when (viewType) {
        ALL_KEY -> AllViewHolder(parent.inflate(R.layout.list_item_checkbox))
        ITEM_KEY -> DayViewHolder(parent.inflate(R.layout.list_item_checkbox))
        else -> throw Exception("Unknown view type")
    }

    private inner class AllViewHolder(itemView: View) : ListViewHolder<DayPickerAllItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                boundItem?.let { onAllClicked() }
            }
        }

        override fun onBind(item: DayPickerAllItem) {
            binding.label.text = getString(R.string.all)
            binding.checkbox.isChecked = item.selected
        }
    }

    private inner class DayViewHolder(itemView: View) : ListViewHolder<DayPickerDayItem>(itemView) {
        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                boundItem?.let { onItemClicked(it) }
            }
        }

        override fun onBind(item: DayPickerDayItem) {
            binding.label.text = getString(item.day.stringRes)
            binding.checkbox.isChecked = item.selected
        }
    }
}
