/*
 * Renders the group-selection list as a header row plus checkbox rows, giving each
 * CommissioningGroupSelection subtype its own view type and view holder. getItemViewType picks the
 * key, onCreateViewHolder inflates the layout for that key, and each holder's onBind fills its
 * row. Clicks are not handled here; they go back to the owner through the two constructor
 * callbacks.
 */
package com.selrono.oneapp.commissioning.group.select

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.HeaderSelectGroupBinding
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

private const val HEADER_KEY = 0
private const val ITEM_KEY = 1

class CommissioningSelectGroupAdapter(
    private val onAddNewGroupClicked: () -> Unit,
    private val onItemClicked: (CommissioningGroupSelection.Item) -> Unit
) : ListAdapter<CommissioningGroupSelection>() {

    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is CommissioningGroupSelection.Header -> HEADER_KEY
        is CommissioningGroupSelection.Item -> ITEM_KEY
    }

    /**
     * Item rows match on group id, but when both ids are null they match on name instead, so two
     * null-id groups named "Kitchen" count as the same row, while a null id never matches a
     * non-null one.
     */
    override fun areItemsTheSame(oldItem: CommissioningGroupSelection, newItem: CommissioningGroupSelection): Boolean =
        if (oldItem is CommissioningGroupSelection.Header && newItem is CommissioningGroupSelection.Header) {
            true
        } else if (oldItem is CommissioningGroupSelection.Item && newItem is CommissioningGroupSelection.Item) {
            if (oldItem.group.id == null && newItem.group.id == null) {
                oldItem.group.name == newItem.group.name
            } else {
                oldItem.group.id == newItem.group.id
            }
        } else {
            false
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CommissioningGroupSelection> {
        // Only the two keys returned by getItemViewType are expected; any other viewType throws.
        return when (viewType) {
            HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_select_group))
            ITEM_KEY -> GroupViewHolder(parent.inflate(R.layout.list_item_checkbox))
            else ->  throw Exception("Unknown view type")
        }
    }

    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<CommissioningGroupSelection.Header>(itemView) {

        private val binding = HeaderSelectGroupBinding.bind(itemView)

        init {
            // The label and the plus icon both fire the same add-group callback.
            binding.addNewGroup.setOnClickListener { onAddNewGroupClicked() }
            binding.addNewGroupPlus.setOnClickListener { onAddNewGroupClicked() }
        }

        override fun onBind(item: CommissioningGroupSelection.Header) {}
    }

    private inner class GroupViewHolder(itemView: View) : ListViewHolder<CommissioningGroupSelection.Item>(itemView) {

        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            // Reads boundItem when the click happens, so the callback gets the row currently bound
            // to this reused holder; nothing fires while it is null.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: CommissioningGroupSelection.Item) {
            binding.label.setText(item.group.name)
            // The checked state is set on every bind, so a reused holder never keeps the previous
            // row's state.
            binding.checkbox.isChecked = item.selected
        }
    }
}
