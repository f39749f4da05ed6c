/*
 * Renders one location card and routes its three buttons to callbacks supplied by the adapter.
 * Click listeners are set once in init and read boundItem at click time, so a recycled holder
 * reports the item it currently shows, and a click with no bound item does nothing. onBind sets
 * the photo, name and edit button, then the bind helpers switch the body text and buttons between
 * the plain connect layout and the pending-invitation layout.
 */
package com.selrono.oneapp.location.selection

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemHomeCardBinding
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.context
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.load

class LocationCardViewHolder(itemView: View,
                             onControlButtonClick: (LocationCardListItem) -> Unit,
                             onEditButtonClick: (LocationCardListItem) -> Unit,
                             onSecondButtonClick: (LocationCardListItem) -> Unit) : ListViewHolder<LocationCardListItem>(itemView) {
    private val binding = ItemHomeCardBinding.bind(itemView)

    init {
        binding.controlButton.setOnClickListener {
            boundItem?.let(onControlButtonClick)
        }

        binding.editButton.setOnClickListener {
            boundItem?.let(onEditButtonClick)
        }

        binding.secondButton.setOnClickListener {
            boundItem?.let(onSecondButtonClick)
        }
    }

    override fun onBind(item: LocationCardListItem) {
        Glide.with(binding.photo)
            .load(item.photo, R.drawable.default_home_image)
            .into(binding.photo)

        binding.homeName.text = item.location.name

        // Only a member card whose role is Admin shows the edit button; invitation cards never do.
        binding.editButton.visibility = if ((item is LocationCardItem) && (item.role == UserRole.Admin)) VISIBLE else GONE

        // Invitation-specific UI
        bindBodyText(item)
        bindControlButton(item)
        bindSecondButton(item)
    }

    private fun bindBodyText(item: LocationCardListItem) {
        binding.bodyText.visibility = if (isPendingInvite(item)) VISIBLE else GONE

        // Text is set for any share item, even a non-pending one where it stays hidden; the
        // admin's email stands in when the name is blank, and other cards clear it so a recycled
        // view keeps no stale line.
        if (item is PendingLocationShareCardItem) {
            binding.bodyText.text = context
                .getString(
                    R.string.invitation_title,
                    item.admin.name.takeIf { it.isNotBlank() } ?: item.admin.email
                )
        } else {
            binding.bodyText.text = null
        }
    }

    private fun bindControlButton(item: LocationCardListItem) {
        // Pending invites read accept; every other card, including non-pending share items, reads
        // connect.
        binding.controlButton.text = if (isPendingInvite(item))
            getString(R.string.accept_invitation)
        else
            getString(R.string.connect)
    }

    private fun bindSecondButton(item: LocationCardListItem) {
        binding.secondButton.visibility = if (isPendingInvite(item)) VISIBLE else GONE

        // The label is always decline; only visibility varies per item.
        binding.secondButton.text = getString(R.string.decline)
    }

    private fun isPendingInvite(item: LocationCardListItem): Boolean {
        return (item is PendingLocationShareCardItem) && (item.state == LocationShareState.PENDING)
    }
}
