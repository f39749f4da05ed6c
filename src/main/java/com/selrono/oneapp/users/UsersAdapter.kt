/*
 * Shows location users in a list: each row is inflated from the user item layout, shows name, role
 * label and profile image, and passes the row's user to onItemClicked when clicked.
 */
package com.selrono.oneapp.users

import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemUserBinding
import com.selrono.oneapp.domain.users.LocationUser
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.extensions.load

internal class UsersAdapter(
    private val onItemClicked: (LocationUser) -> Unit
) : ListAdapter<LocationUserListItem>() {

    private inner class UserViewHolder(itemView: View) : ListViewHolder<LocationUserListItem>(itemView) {
        private val binding = ListItemUserBinding.bind(itemView)

        init {
            // boundItem is read when the click happens, so a row with no bound item ignores
            // clicks.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it.user) } }
        }

        override fun onBind(item: LocationUserListItem) {
            with(binding) {
                // getDisplayName falls back to the email when the name is blank.
                itemUserName.text = item.user.getDisplayName()
                itemUserRole.text = getString(item.user.permissions.role.getStringRes())
                // The optional image is loaded with the default user drawable passed alongside it.
                Glide.with(context)
                    .load(item.image, R.drawable.ic_default_user)
                    .into(itemUserProfileImage)
            }
        }
    }

    /**
     * Rows match on user id alone, so a user whose name, role or image changes still counts as the
     * same item.
     */
    override fun areItemsTheSame(oldItem: LocationUserListItem, newItem: LocationUserListItem): Boolean {
        return oldItem.user.id == newItem.user.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out LocationUserListItem> {
        return UserViewHolder(parent.inflate(R.layout.list_item_user))
    }
}
