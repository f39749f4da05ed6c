/*
 * Shows ambient light levels as radio-button rows and passes a tapped row's item to the callback.
 * Each row's label comes from the level's string resource, and its check state comes from the
 * item's selected flag.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class AmbientLightLevelAdapter(private val onItemClicked: (AmbientLightSelection) -> Unit) : ListAdapter<AmbientLightSelection>() {

    /**
     * Items are matched by level alone, and the selected flag plays no part in that match.
     */
    override fun areItemsTheSame(oldItem: AmbientLightSelection, newItem: AmbientLightSelection) = oldItem.level == newItem.level

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out AmbientLightSelection> =
        AmbientLightLevelViewHolder(parent.inflate(R.layout.list_item_radiobutton))

    private inner class AmbientLightLevelViewHolder(itemView: View) : ListViewHolder<AmbientLightSelection>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads the item bound at tap time, so a
            // recycled row reports its current item. A tap before any bind is ignored.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: AmbientLightSelection) {
            binding.label.text = getString(item.level.nameRes)
            binding.selected.isChecked = item.selected
        }
    }
}
