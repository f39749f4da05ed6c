/*
 * Shows commissioning directions as radio-button rows, each displaying a Yes or No label and the
 * item's selected flag and passing taps to the constructor callback. The check state comes only
 * from the supplied items, since a tap does not change it here.
 */
package com.selrono.oneapp.commissioning.directionselection

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

class CommissioningDirectionSelectionAdapter(
    private val onItemClicked: (CommissioningDirectionSelection) -> Unit
) : ListAdapter<CommissioningDirectionSelection>() {
    /**
     * Identity is the direction alone, so an item whose selected flag flips is matched to its old
     * row rather than treated as a new one.
     */
    override fun areItemsTheSame(
        oldItem: CommissioningDirectionSelection,
        newItem: CommissioningDirectionSelection
    ) = oldItem.commissioningDirection == newItem.commissioningDirection

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder<out CommissioningDirectionSelection> =
        DirectionViewHolder(parent.inflate(R.layout.list_item_radiobutton))

    /**
     * Only Yes and No have labels, so binding an item with any other direction throws
     * IllegalArgumentException.
     */
    private fun CommissioningDirection.getLabelRes(): Int {
        return when (this) {
            CommissioningDirection.Yes -> R.string.yes
            CommissioningDirection.No -> R.string.no
            else -> throw IllegalArgumentException("Unsupported commissioning direction")
        }
    }

    private inner class DirectionViewHolder(itemView: View) :
        ListViewHolder<CommissioningDirectionSelection>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // Set once per holder and reads boundItem at tap time, so a recycled row reports the
            // item it currently shows, and a null boundItem ignores the tap.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: CommissioningDirectionSelection) = binding.run {
            label.setText(item.commissioningDirection.getLabelRes())
            selected.isChecked = item.selected
        }
    }
}
