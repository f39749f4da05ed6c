/*
 * Shows a list of GroupSelection rows, using a header layout or a checkbox layout for each row
 * depending on its view type. getItemViewType maps each row to a key, onCreateViewHolder builds
 * the matching holder, and each holder passes clicks to the callbacks given to the constructor.
 * Both of the header's views call onAddNewGroupClicked, and a group row passes its bound item to
 * onItemClicked.
 */
package com.selrono.oneapp.groups.select

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.HeaderSelectGroupBinding
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

// View types for the header row and the group rows.
private const val HEADER_KEY = 0
private const val ITEM_KEY = 1

class SelectGroupAdapter(
    private val onAddNewGroupClicked: () -> Unit,
    private val onItemClicked: (GroupSelection.Item) -> Unit
) : ListAdapter<GroupSelection>() {

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is GroupSelection.Header -> HEADER_KEY
            is GroupSelection.Item -> ITEM_KEY
        }
    }

    /**
     * Headers always match each other, and group rows match by group id alone, so a change in name
     * or selected state still counts as the same row.
     */
    override fun areItemsTheSame(oldItem: GroupSelection, newItem: GroupSelection): Boolean {
        return when {
            oldItem is GroupSelection.Header && newItem is GroupSelection.Header -> true
            oldItem is GroupSelection.Item && newItem is GroupSelection.Item ->
                oldItem.group.id == newItem.group.id
            else -> false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out GroupSelection> {
        // Only the two keys returned by getItemViewType should arrive here; any other value
        // throws.
        return when (viewType) {
            HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_select_group))
            ITEM_KEY -> GroupViewHolder(parent.inflate(R.layout.list_item_checkbox))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<GroupSelection.Header>(itemView) {

        private val binding: HeaderSelectGroupBinding = HeaderSelectGroupBinding.bind(itemView)

        init {
            binding.addNewGroup.setOnClickListener { onAddNewGroupClicked.invoke() }
            binding.addNewGroupPlus.setOnClickListener { onAddNewGroupClicked.invoke() }
        }

        override fun onBind(item: GroupSelection.Header) {}

    }

    private inner class GroupViewHolder(itemView: View) : ListViewHolder<GroupSelection.Item>(itemView) {

        private val binding: ListItemCheckboxBinding = ListItemCheckboxBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // A click that comes while no item is bound does nothing.
                boundItem?.let { onItemClicked(it) }
            }
        }

        override fun onBind(item: GroupSelection.Item) {
            // Both views are set on every bind, so a recycled row never keeps the previous group's
            // label or check.
            binding.label.setText(item.group.name)
            binding.checkbox.setChecked(item.selected)
        }

    }


}
