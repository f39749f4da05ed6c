/*
 * Adapter for the location selection list that builds one card holder type for every item and
 * hands it the three button callbacks given to the constructor.
 */
package com.selrono.oneapp.location.selection

import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class LocationSelectionAdapter(private val onControlButtonClick: (LocationCardListItem) -> Unit,
                               private val onEditButtonClick: (LocationCardListItem) -> Unit,
                               private val onSecondButtonClick: (LocationCardListItem) -> Unit) : ListAdapter<LocationCardListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out LocationCardListItem> {
        // viewType is ignored, so every item uses the same card layout.
        return LocationCardViewHolder(parent.inflate(R.layout.item_home_card), onControlButtonClick, onEditButtonClick, onSecondButtonClick)
    }

    override fun areItemsTheSame(oldItem: LocationCardListItem, newItem: LocationCardListItem): Boolean {
        // Identity is the location id alone, regardless of card subclass or role.
        return oldItem.location.id == newItem.location.id
    }
}
