/*
 * Shows scene photos as a list, loading each image with Glide and showing a check group only on
 * the selected one. Tapping a row passes its bound item to the callback given at construction, and
 * the caller decides what selecting it means.
 */
package com.selrono.oneapp.home.scenes.photo

import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemScenePhotoBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class EditScenePhotoAdapter(private val onItemClicked: (ScenePhotoItem) -> Unit) : ListAdapter<ScenePhotoItem>() {

    /**
     * Rows match by photo alone, so a change in selection updates the same row rather than
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: ScenePhotoItem, newItem: ScenePhotoItem): Boolean {
        return oldItem.photo == newItem.photo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out ScenePhotoItem> {
        return HomePhotoViewHolder(parent.inflate(R.layout.list_item_scene_photo))
    }

    private inner class HomePhotoViewHolder(view: View) : ListViewHolder<ScenePhotoItem>(view) {
        private val binding = ListItemScenePhotoBinding.bind(view)

        init {
            view.setOnClickListener {
                boundItem?.let(onItemClicked)
            }
        }

        override fun onBind(item: ScenePhotoItem) {
            Glide.with(binding.photo)
                .load(item.photo.uri)
                .signature(ObjectKey(item.photo.signature))
                .into(binding.photo)

            binding.checkGroup.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
    }
}
