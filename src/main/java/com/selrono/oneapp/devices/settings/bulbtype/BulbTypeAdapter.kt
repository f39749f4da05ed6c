/*
 * Renders a bulb type picker list made of header rows and clickable bulb type rows.
 * getItemViewType maps each BulbTypeSelection subtype to an integer key, and onCreateViewHolder
 * uses that key to inflate the matching layout and holder. Each holder's onBind fills the text,
 * images and background from the item's type and its wiring flags. Clicking a bulb type row hands
 * its bound item to the onItemClicked callback passed in the constructor.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.HeaderSimpleTextBinding
import com.selrono.oneapp.databinding.ListItemBulbTypeBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

class BulbTypeAdapter(private val onItemClicked: (BulbTypeSelection.Item) -> Unit) : ListAdapter<BulbTypeSelection>() {

    /**
     * The when covers both subtypes with no else branch, so a new BulbTypeSelection subtype will
     * not compile until it is given a key here.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is BulbTypeSelection.Header -> HEADER_KEY
        is BulbTypeSelection.Item -> ITEM_KEY
    }

    /**
     * Any two headers count as the same row, and two items match on type alone, so an item whose
     * selected flag or wiring flags change is still treated as the same row.
     */
    override fun areItemsTheSame(oldItem: BulbTypeSelection, newItem: BulbTypeSelection) = oldItem is BulbTypeSelection.Header && newItem is BulbTypeSelection.Header
            || oldItem is BulbTypeSelection.Item && newItem is BulbTypeSelection.Item && oldItem.type == newItem.type

    /**
     * The keys must match those from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_simple_text))
        ITEM_KEY -> BulbTypeViewHolder(parent.inflate(R.layout.list_item_bulb_type))
        else -> throw Exception("Unknown view type")
    }


    private inner class HeaderViewHolder(itemView: View) : ListViewHolder<BulbTypeSelection.Header>(itemView) {
        private val binding = HeaderSimpleTextBinding.bind(itemView)

        /**
         * fourWireOnOff is checked first, so a header with fourWireOnOff true and hasNeutralWire
         * false shows the four-wire text.
         */
        override fun onBind(item: BulbTypeSelection.Header) = binding.run {
            header.text = getString(
                    when {
                        item.fourWireOnOff -> R.string.choose_bulb_type_four_wire_on_off_description
                        item.hasNeutralWire.not() -> R.string.choose_bulb_type_no_neutral_description
                        else -> R.string.choose_bulb_type_description
                    }
            )
        }
    }

    private inner class BulbTypeViewHolder(itemView: View) : ListViewHolder<BulbTypeSelection.Item>(itemView) {
        private val binding = ListItemBulbTypeBinding.bind(itemView)

        init {
            // The listener is attached once, and boundItem is read at click time, so a recycled
            // holder reports the item it currently shows; a null boundItem is ignored.
            itemView.setOnClickListener {
                boundItem?.let { onItemClicked(it) }
            }
        }

        override fun onBind(item: BulbTypeSelection.Item) = binding.run {
            title.text = getString(item.type.toTitleResId(item.hasNeutralWire, item.fourWireOnOff))
            subtitle.text = getString(item.type.toSubtitleResId(item.hasNeutralWire, item.fourWireOnOff))
            // The images container must hold at least three ImageView children; with two ids, the
            // third slot gets resource 0.
            val imageResIds = item.type.toImageResIds(item.hasNeutralWire, item.fourWireOnOff)
            // All three image slots are set; slots without an image are cleared
            for (index in 0..2) {
                (binding.images.getChildAt(index) as ImageView).setImageResource(imageResIds.getOrNull(index) ?: 0)
            }
            // Both states set a background, so a recycled row never keeps the previous row's
            // background.
            root.setBackgroundResource(if (item.selected) R.drawable.device_bulb_type_background else R.drawable.device_bulb_type_background_inactive)
        }
    }
}

/**
 * Shared by getItemViewType and onCreateViewHolder; the two keys must stay distinct.
 */
private const val HEADER_KEY = 0
private const val ITEM_KEY = 1
