/*
 * Shows each group as a disclosure row labelled with its name, and passes the group of a tapped
 * row to onClicked.
 */
package com.selrono.oneapp.groups.list

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class GroupsListAdapter(private val onClicked: (Group) -> Unit) : ListAdapter<Group>(

) {
    /**
     * Two groups count as the same item when their ids match, even if their names differ.
     */
    override fun areItemsTheSame(oldItem: Group, newItem: Group) = oldItem.id == newItem.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out Group> {
        return GroupViewHolder(parent.inflate(R.layout.list_item_disclosure))
    }

    private inner class GroupViewHolder(itemView: View) : ListViewHolder<Group>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads boundItem at click time, so a reused
            // holder reports the group it currently shows; a click reports nothing while boundItem
            // is null.
            itemView.setOnClickListener { boundItem?.let(onClicked) }
        }

        override fun onBind(item: Group) {
            binding.label.text = item.name
        }
    }
}
