/*
 * Renders the room picker list by mapping each RoomSelection entry to a header or radio-button row
 * type and building the matching view holder for that type. Clicks go to the two constructor
 * callbacks. Both of the header's add views call onAddNewRoomClicked, and a room row passes its
 * currently bound item to onItemClicked. Row identity comes from the room id, not from the
 * selection state.
 */
package com.selrono.oneapp.rooms.select

import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.HeaderSelectRoomBinding
import com.selrono.oneapp.databinding.ListItemRadiobuttonBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.inflate

private const val HEADER_KEY = 0
private const val ITEM_KEY = 1

class SelectRoomAdapter(
    private val onAddNewRoomClicked: () -> Unit,
    private val onItemClicked: (RoomSelection.Item) -> Unit
    ): ListAdapter<RoomSelection>() {

    override fun getItemViewType(position: Int) = when(data[position]) {
        is RoomSelection.Header -> HEADER_KEY
        is RoomSelection.Item -> ITEM_KEY
    }

    /**
     * Identity ignores the selected flag, so a room whose selection toggles stays the same entry
     * and only its contents differ.
     */
    override fun areItemsTheSame(oldItem: RoomSelection, newItem: RoomSelection) =
        (oldItem is RoomSelection.Header && newItem is RoomSelection.Header) ||
                (oldItem is RoomSelection.Item && newItem is RoomSelection.Item &&
                        oldItem.room.id == newItem.room.id)

    /**
     * viewType comes from getItemViewType, so the else branch is reached only if these constants
     * and the when above stop matching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {
        HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.header_select_room))
        ITEM_KEY -> RoomViewHolder(parent.inflate(R.layout.list_item_radiobutton))
        else -> throw Exception("Unknown view type")
    }

    private inner class RoomViewHolder(itemView: View): ListViewHolder<RoomSelection.Item>(itemView) {
        private val binding = ListItemRadiobuttonBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads boundItem at click time, so a recycled
            // holder reports the room it currently shows, and a click before any bind does
            // nothing.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: RoomSelection.Item) {
            binding.label.setText(item.room.name)
            binding.selected.isChecked = item.selected
        }
    }

    private inner class HeaderViewHolder(itemView: View): ListViewHolder<RoomSelection.Header>(itemView) {
        private val binding = HeaderSelectRoomBinding.bind(itemView)

        init {
            binding.addNewRoom.setOnClickListener { onAddNewRoomClicked() }
            binding.addNewRoomPlus.setOnClickListener { onAddNewRoomClicked() }
        }

        override fun onBind(item: RoomSelection.Header) {}
    }
}
