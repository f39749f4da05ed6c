/*
 * Shows motion sensitivity choices as radio-button rows, binding each SensitivitySelection's label
 * and checked state and sending a tapped row's item to onItemClicked.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class MotionSensitivityAdapter(private val onItemClicked: (SensitivitySelection) -> Unit): ListAdapter<SensitivitySelection>() {

    override fun areItemsTheSame(oldItem: SensitivitySelection, newItem: SensitivitySelection): Boolean {
        // Only the sensitivity is compared, so entries that differ just in their selected flag
        // count as the same item.
        return oldItem.sensitivity == newItem.sensitivity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<SensitivitySelection> {
        return MotionSensitivityViewHolder(parent.inflate(R.layout.list_item_radiobutton))
    }

    /**
     * Inner so its click listener can call the adapter's onItemClicked.
     */
    private inner class MotionSensitivityViewHolder(itemView: View): ListViewHolder<SensitivitySelection>(itemView) {

        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // Set once per holder, so boundItem is read at click time; a click with no bound item
            // does nothing.
            itemView.setOnClickListener {
                boundItem?.let {
                    onItemClicked(it)
                }
            }
        }

        override fun onBind(item: SensitivitySelection) {
            binding.label.text = getString(item.sensitivity.nameRes)
            binding.selected.isChecked = item.selected
        }
    }
}
