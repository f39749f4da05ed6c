/*
 * Shows a location's users as a list that ends in one footer row, using the sealed
 * LocationCameraUserListItem. getItemViewType maps each item to a view-type key,
 * onCreateViewHolder inflates the matching layout, and each holder fills its row in onBind. Clicks
 * on a user row's remove button go back to the caller through onRemoveButtonClicked.
 */
package com.selrono.oneapp.commissioning.camera.users

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemCameraUserBinding
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.load
import com.selrono.oneapp.users.getDisplayName
import com.selrono.oneapp.users.getStringRes

/**
 * View-type keys. getItemViewType and onCreateViewHolder must use the same pair, or creating a
 * view holder throws.
 */
private const val USER_KEY = 0
private const val FOOTER_KEY = 1

class CommissioningCameraUsersAdapter(
    private val onRemoveButtonClicked: (LocationUser) -> Unit,
) : ListAdapter<LocationCameraUserListItem>() {

    /**
     * Two user rows count as the same item when their user ids match, even if the name, role or
     * image changed. Any other pair, including two Footers, is decided by the parent's rule.
     */
    override fun areItemsTheSame(
        oldItem: LocationCameraUserListItem,
        newItem: LocationCameraUserListItem
    ): Boolean = if (oldItem is LocationCameraUserListItem.User && newItem is LocationCameraUserListItem.User) {
        oldItem.user.id == newItem.user.id
    }
    else super.areItemsTheSame(oldItem, newItem)

    /**
     * The when covers every case of the sealed type, so a new item subclass won't compile until it
     * is given a key.
     */
    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is LocationCameraUserListItem.User -> USER_KEY
            is LocationCameraUserListItem.Footer -> FOOTER_KEY
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out LocationCameraUserListItem> =
        when (viewType) {
            USER_KEY -> UserViewHolder(parent.inflate(R.layout.list_item_camera_user))
            FOOTER_KEY -> FooterViewHolder(parent.inflate(R.layout.list_item_camera_user_footer))
            else -> throw Exception("Unknown view type")
        }

    private inner class UserViewHolder(itemView: View) : ListViewHolder<LocationCameraUserListItem.User>(itemView) {
        private val binding = ListItemCameraUserBinding.bind(itemView)

        init {
            binding.removeButton.setOnClickListener {
                // If boundItem is null the click does nothing; otherwise the bound item's user is
                // passed to the callback.
                boundItem?.run { onRemoveButtonClicked(user) }
            }
        }

        override fun onBind(item: LocationCameraUserListItem.User) {
            with(binding) {
                itemUserName.text = item.user.getDisplayName()
                itemUserRole.text = getString(item.user.permissions.role.getStringRes())
                Glide.with(context).load(item.image, R.drawable.ic_default_user).into(itemUserProfileImage)
            }
        }
    }

    private inner class FooterViewHolder(itemView: View) : ListViewHolder<LocationCameraUserListItem.Footer>(itemView) {
        override fun onBind(item: LocationCameraUserListItem.Footer) { /* No-op */ }
    }
}
