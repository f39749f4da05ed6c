/*
 * Shows home photos in a list, loading each item's uri with Glide and showing a check overlay only
 * on selected items. Each view holder sends its bound item to the caller's onItemClicked callback
 * when its row is tapped.
 */
package com.selrono.oneapp.home.edit.photo

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemHomePhotoBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class EditHomePhotoAdapter(
    private val onItemClicked: (HomePhotoItem) -> Unit
) : ListAdapter<HomePhotoItem>() {
    override fun areItemsTheSame(oldItem: HomePhotoItem, newItem: HomePhotoItem): Boolean {
        // Items are matched by uri alone, so toggling selection updates the same row.
        return oldItem.uri == newItem.uri
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out HomePhotoItem> =
        HomePhotoViewHolder(parent.inflate(R.layout.list_item_home_photo))

    private inner class HomePhotoViewHolder(
        itemView: View
    ) : ListViewHolder<HomePhotoItem>(itemView) {
        private val binding = ListItemHomePhotoBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // If boundItem is null, the tap is dropped and the callback is not called.
                onItemClicked(boundItem ?: return@setOnClickListener)
            }
        }

        override fun onBind(item: HomePhotoItem) {
            Glide.with(binding.photo)
                .load(item.uri)
                .into(binding.photo)

            // GONE also frees the overlay's layout space on items that are not selected.
            binding.checkGroup.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
    }
}
