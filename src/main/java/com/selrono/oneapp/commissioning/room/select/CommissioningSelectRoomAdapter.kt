/*
 * Turns a list of room-selection rows into a room picker with a header holding add-room controls
 * and a radio-button row per room. getItemViewType picks a key for each row, and
 * onCreateViewHolder inflates the layout for that key. Each holder then binds its row and forwards
 * clicks to one of the two constructor callbacks.
 */
package com.selrono.oneapp.commissioning.room.select

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.HeaderSelectRoomBinding
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

/**
 * getItemViewType and onCreateViewHolder must agree on these keys.
 */
private const val HEADER_KEY = 0
private const val ITEM_KEY = 1


class CommissioningSelectRoomAdapter(private val onAddNewRoomClicked: () -> Unit, private val onItemClicked: (item: CommissioningRoomSelection.Item) -> Unit): ListAdapter<CommissioningRoomSelection>() {

    override fun getItemViewType(position: Int): Int {
        // The when covers every subclass of the sealed class, so it needs no else branch.
        return when(data[position]) {
            is CommissioningRoomSelection.Header -> HEADER_KEY
            is CommissioningRoomSelection.Item -> ITEM_KEY
        }
    }

    override fun areItemsTheSame(oldItem: CommissioningRoomSelection, newItem: CommissioningRoomSelection): Boolean {
        return when {
            oldItem is CommissioningRoomSelection.Header && newItem is CommissioningRoomSelection.Header -> true
            // Rooms without an id yet are matched by name
            oldItem is CommissioningRoomSelection.Item && newItem is CommissioningRoomSelection.Item && oldItem.room.id == null && newItem.room.id == null -> oldItem.room.name == newItem.room.name
            // This is reached only when at least one id is set, so an unsaved room against a saved
            // one compares null to an id and gives false.
            oldItem is CommissioningRoomSelection.Item && newItem is CommissioningRoomSelection.Item -> oldItem.room.id == newItem.room.id
            else -> false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out CommissioningRoomSelection> {
        // Any key other than the two constants throws, so view types must come from
        // getItemViewType.
        return when(viewType) {
            HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_select_room))
            ITEM_KEY -> RoomViewHolder(parent.inflate(R.layout.list_item_radiobutton))
            else -> throw Exception("Unknown view type")
        }
    }

    private inner class RoomViewHolder(itemView: View): ListViewHolder<CommissioningRoomSelection.Item>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // A click before any bind does nothing, because boundItem is null then; otherwise
                // the current item goes to onItemClicked.
                boundItem?.let(onItemClicked)
            }
        }

        override fun onBind(item: CommissioningRoomSelection.Item) {
            binding.label.text = item.room.name
            binding.selected.isChecked = item.selected
        }
    }

    private inner class HeaderViewHolder(itemView: View): ListViewHolder<CommissioningRoomSelection.Header>(itemView) {
        private val binding = HeaderSelectRoomBinding.bind(itemView)

        init {
            binding.addNewRoom.setOnClickListener {
                onAddNewRoomClicked()
            }

            // The label and the plus icon both trigger the same add-room callback.
            binding.addNewRoomPlus.setOnClickListener {
                onAddNewRoomClicked()
            }
        }

        /**
         * The header carries no data, so binding leaves its views as inflated.
         */
        override fun onBind(item: CommissioningRoomSelection.Header) {}
    }
}
