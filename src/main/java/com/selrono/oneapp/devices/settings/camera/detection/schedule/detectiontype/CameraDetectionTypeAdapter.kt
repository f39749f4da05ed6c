/*
 * Shows a checkbox list for choosing camera detection types, with one "all" row and one row per
 * type, both using the same checkbox layout. getItemViewType maps each entry to ALL_KEY or
 * ITEM_KEY, and onCreateViewHolder turns that key back into the matching holder. Clicks go out
 * through the two constructor callbacks, and each row's tick comes from its item's selected flag.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCheckboxBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class CameraDetectionTypeAdapter(
        private val onAllClicked: () -> Unit,
        private val onItemClicked: (DetectionTypeItem) -> Unit
) : ListAdapter<DetectionTypePickerListItem>() {

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because the when expression must be exhaustive, so these two
        // cases cover every DetectionTypePickerListItem.
        return when (data[position]) {
            is DetectionTypeAll -> ALL_KEY
            is DetectionTypeItem -> ITEM_KEY
        }
    }

    override fun areItemsTheSame(oldItem: DetectionTypePickerListItem, newItem: DetectionTypePickerListItem): Boolean {
        // Identity ignores the selected flag: an all row matches any other all row, and a type row
        // matches on type only, so {Motion, selected} and {Motion, unselected} count as the same
        // item.
        if (oldItem is DetectionTypeAll && newItem is DetectionTypeAll) {
            return true
        } else if (oldItem is DetectionTypeItem && newItem is DetectionTypeItem) {
            return oldItem.type == newItem.type
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DetectionTypePickerListItem> {
        return when (viewType) {
            ALL_KEY -> AllViewHolder(parent.inflate(R.layout.list_item_checkbox))
            ITEM_KEY -> TypeViewHolder(parent.inflate(R.layout.list_item_checkbox))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class AllViewHolder(itemView: View) : ListViewHolder<DetectionTypeAll>(itemView) {

        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            // This label never changes, so it is set once here instead of on every bind.
            binding.label.setText(R.string.all)

            itemView.setOnClickListener {
                boundItem?.let { onAllClicked() }
            }
        }

        override fun onBind(item: DetectionTypeAll) {
            binding.checkbox.isChecked = item.selected
        }
    }

    private inner class TypeViewHolder(itemView: View) : ListViewHolder<DetectionTypeItem>(itemView) {

        private val binding = ListItemCheckboxBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                boundItem?.let { onItemClicked(it) }
            }
        }

        override fun onBind(item: DetectionTypeItem) {
            // A recycled holder can move to another type, so the label is set again on each bind.
            binding.label.setText(item.type.getNameRes())
            binding.checkbox.isChecked = item.selected
        }
    }
}
