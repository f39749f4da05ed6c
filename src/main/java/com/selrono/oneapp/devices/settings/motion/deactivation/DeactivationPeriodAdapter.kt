/*
 * Shows deactivation period choices as a list of header and radio-button rows, and passes the
 * tapped row's item to the constructor callback. getItemViewType maps each sealed subtype to a
 * view-type key. onCreateViewHolder inflates the layout for that key, and each holder's onBind
 * fills its binding.
 */
package com.selrono.oneapp.devices.settings.motion.deactivation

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

/**
 * These view-type keys are returned by getItemViewType and matched in onCreateViewHolder, so they
 * must stay distinct.
 */
private const val HEADER_KEY = 0
private const val ITEM_KEY = 1

class DeactivationPeriodAdapter(private val onItemClicked: (item: DeactivationPeriodSelection.Item) -> Unit) :
    ListAdapter<DeactivationPeriodSelection>() {

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is DeactivationPeriodSelection.Header -> HEADER_KEY
            is DeactivationPeriodSelection.Item -> ITEM_KEY
        }
    }

    override fun areItemsTheSame(oldItem: DeactivationPeriodSelection, newItem: DeactivationPeriodSelection): Boolean {
        // Any two headers count as the same row, and items match by period alone, so a change in
        // selected does not make an item a different row.
        return oldItem is DeactivationPeriodSelection.Header && newItem is DeactivationPeriodSelection.Header ||
                oldItem is DeactivationPeriodSelection.Item && newItem is DeactivationPeriodSelection.Item &&
                oldItem.period == newItem.period
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DeactivationPeriodSelection> {
        // A view type other than the two keys throws here.
        return when (viewType) {
            HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_simple_text))
            ITEM_KEY -> DeactivationPeriodViewHolder(parent.inflate(R.layout.list_item_radiobutton))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class DeactivationPeriodViewHolder(itemView: View) :
        ListViewHolder<DeactivationPeriodSelection.Item>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads boundItem at tap time, so a recycled
            // holder reports the item it now shows; before any bind, nothing is invoked.
            itemView.setOnClickListener {
                boundItem?.let(onItemClicked)
            }
        }

        override fun onBind(item: DeactivationPeriodSelection.Item) {
            // The pair's count is passed twice: once to pick the plural form and once to fill in
            // the number.
            item.period.toPluralPair().let { nameRes ->
                binding.label.text = getQuantityString(nameRes.first, nameRes.second, nameRes.second)
            }
            // The check state is set on every bind, so a recycled row never keeps a stale check.
            binding.selected.isChecked = item.selected
        }
    }

    private inner class HeaderViewHolder(itemView: View) :
        ListViewHolder<DeactivationPeriodSelection.Header>(itemView) {
        private val binding = HeaderSimpleTextBinding.bind(itemView)
        override fun onBind(item: DeactivationPeriodSelection.Header) {
            // The header text is fixed; the Header item's contents are not read.
            binding.header.text = getString(R.string.deactivation_period_header)
        }
    }
}
