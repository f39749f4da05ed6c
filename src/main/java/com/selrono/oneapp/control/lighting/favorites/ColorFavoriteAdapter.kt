/*
 * Binds favorite colors to list cells showing a swatch of each color, with tap and long-press
 * callbacks supplied by the owner. Each cell's listeners are set once and act on whichever item
 * the holder currently has bound.
 */
package com.selrono.oneapp.control.lighting.favorites

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.control.lighting.toInt
import com.selrono.oneapp.databinding.ItemColorFavoriteBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class ColorFavoriteAdapter(
        private val onColorFavoriteClick: (ColorFavoriteItem) -> Unit,
        private val onColorFavoriteLongClick: (ColorFavoriteItem) -> Unit) : ListAdapter<ColorFavoriteItem>() {

    /**
     * Two items count as the same entry when their colors are equal, even if their availability
     * differs.
     */
    override fun areItemsTheSame(
            oldItem: ColorFavoriteItem,
            newItem: ColorFavoriteItem): Boolean = oldItem.color == newItem.color

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<ColorFavoriteItem> {
        return ColorFavoriteViewHolder(
                parent.inflate(R.layout.item_color_favorite))
    }

    private inner class ColorFavoriteViewHolder(itemView: View) : ListViewHolder<ColorFavoriteItem>(itemView) {

        private val binding = ItemColorFavoriteBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let { onColorFavoriteClick(it) } }
            // Returning true consumes the long-press, so it does not also register as a tap.
            itemView.setOnLongClickListener { boundItem?.let { onColorFavoriteLongClick(it) }; true }
        }

        override fun onBind(item: ColorFavoriteItem) {
            binding.swatch.setImageDrawable(ColorDrawable(item.color.toInt()))
            // Unavailable colors are dimmed to 30% opacity, but their clicks still reach the
            // callbacks.
            binding.swatch.alpha = if (item.isAvailable) 1.0f else 0.3f
        }
    }
}
