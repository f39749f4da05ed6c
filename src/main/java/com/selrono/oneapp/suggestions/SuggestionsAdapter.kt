/*
 * Shows suggestions as radio-button rows and passes the tapped row's item to the callback; rows
 * are identified by their suggestion text.
 */
package com.selrono.oneapp.suggestions

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class SuggestionsAdapter(private val onItemClicked: (SuggestionItem) -> Unit) : ListAdapter<SuggestionItem>() {

    override fun areItemsTheSame(oldItem: SuggestionItem, newItem: SuggestionItem): Boolean {
        return oldItem.suggestion == newItem.suggestion
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out SuggestionItem> {
        val view = parent.inflate(R.layout.list_item_radiobutton)
        return SuggestionViewHolder(view)
    }

    private inner class SuggestionViewHolder(itemView: View) : ListViewHolder<SuggestionItem>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        /**
         * Set once per holder, the listener reads boundItem at tap time, so a recycled view
         * reports its current item, and taps before any bind are ignored.
         */
        init {
            itemView.setOnClickListener {
                boundItem?.let { item -> onItemClicked.invoke(item) }
            }
        }

        override fun onBind(item: SuggestionItem) {
            binding.apply {
                label.text = item.suggestion
                // Set on every bind, so a recycled row never keeps the previous item's check.
                selected.isChecked = item.selected
            }
        }
    }
}
