/*
 * Binds a list of DeviceTileItem values into grid tiles. getItemViewType turns each item's subtype
 * into an integer code, onCreateViewHolder turns that code back into a holder and layout, and each
 * holder fills its views in onBind. Every holder shares the adapter's onItemClicked callback and
 * forwards its currently bound item on click. areItemsTheSame decides which items in successive
 * lists count as the same tile.
 */
package com.selrono.oneapp.home.tile

import android.view.View
import android.view.ViewGroup

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.GridItemTileAddDevicesBinding
import com.selrono.oneapp.databinding.GridItemTileSectionHeaderBinding
import com.selrono.oneapp.databinding.GridItemTileSimpleBinding
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getQuantityString
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.home.tile.climate.ClimateTileViewHolder

class DeviceTileAdapter(private val onItemClicked: (item: DeviceTileItem) -> Unit) : ListAdapter<DeviceTileItem>() {

    /**
     * View type codes that getItemViewType and onCreateViewHolder must agree on; a code with no
     * branch in onCreateViewHolder throws.
     */
    companion object {
        const val HEADER = 0
        const val ADD_DEVICE = 1
        const val SIMPLE = 2
        const val CAMERA = 3
        const val CLIMATE = 4
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must cover every item subtype. AddDevices is matched
        // by equality rather than by is, because it is a single object.
        return when (data[position]) {
            is DeviceTileItem.SectionHeader -> HEADER
            DeviceTileItem.AddDevices -> ADD_DEVICE
            is DeviceTileItem.Simple -> SIMPLE
            is DeviceTileItem.Camera -> CAMERA
            is DeviceTileItem.Climate -> CLIMATE
        }
    }

    override fun areItemsTheSame(oldItem: DeviceTileItem, newItem: DeviceTileItem): Boolean {
        // Compares identity, not content. Headers match on their type and Simple tiles on their
        // classification, so a Simple tile whose room count changes is still the same item. Any
        // other pair matches whenever the classes are equal, for example two Camera items with
        // different device lists.
        return oldItem::class == newItem::class && when(oldItem) {
            is DeviceTileItem.SectionHeader -> (newItem is DeviceTileItem.SectionHeader) && oldItem.type == newItem.type
            is DeviceTileItem.Simple -> (newItem is DeviceTileItem.Simple) && oldItem.tileClassification == newItem.tileClassification
            else -> oldItem::class == newItem::class
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DeviceTileItem> {
        return when (viewType) {
            HEADER -> SectionHeaderViewHolder(parent.inflate(R.layout.grid_item_tile_section_header), onItemClicked)
            ADD_DEVICE -> AddDevicesViewHolder(parent.inflate(R.layout.grid_item_tile_add_devices), onItemClicked)
            SIMPLE -> SimpleViewHolder(parent.inflate(R.layout.grid_item_tile_simple), onItemClicked)
            // Camera tiles reuse the simple tile layout and binding and differ only in what they
            // show.
            CAMERA -> CameraViewHolder(parent.inflate(R.layout.grid_item_tile_simple), onItemClicked)
            CLIMATE -> ClimateTileViewHolder(parent.inflate(R.layout.grid_item_tile_climate), onItemClicked)
            else -> throw Exception("Unknown view type")
        }
    }

    private class SectionHeaderViewHolder(
        itemView: View,
        private val onItemClicked: (DeviceTileItem) -> Unit
    ) : ListViewHolder<DeviceTileItem.SectionHeader>(itemView) {

        private val binding = GridItemTileSectionHeaderBinding.bind(itemView)

        init {
            // boundItem may be null before the first bind, and a click then does nothing.
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: DeviceTileItem.SectionHeader) {
            binding.title.setText(when (item.type) {
                DeviceTileItem.SectionHeader.Type.Devices -> R.string.devices
            })
        }
    }

    private class SimpleViewHolder(
        itemView: View,
        private val onItemClicked: (DeviceTileItem) -> Unit
    ) : ListViewHolder<DeviceTileItem.Simple>(itemView) {

        private val binding = GridItemTileSimpleBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: DeviceTileItem.Simple) {
            // Null room entries are dropped before counting. For example, rooms [a, null, b] gives
            // 2 and the plural text for 2, while a count of 0 shows the no-rooms string instead.
            val roomsCount = item.rooms.filterNotNull().size

            binding.icon.setImageResource(item.tileClassification.getSimpleIconRes())
            binding.title.setText(item.tileClassification.getNameRes())
            binding.subtitle.setText(if (roomsCount == 0) getString(R.string.no_rooms) else getQuantityString(R.plurals.quantity_rooms, roomsCount, roomsCount))
        }
    }

    private class CameraViewHolder(
        itemView: View,
        private val onItemClicked: (DeviceTileItem) -> Unit
    ) : ListViewHolder<DeviceTileItem.Camera>(itemView) {

        private val binding = GridItemTileSimpleBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        override fun onBind(item: DeviceTileItem.Camera) {
            // The category is fixed to Cameras rather than read from the item, and the subtitle
            // counts the item's devices.
            val classification = DeviceTileClassification.Cameras

            binding.icon.setImageResource(classification.getSimpleIconRes())
            binding.title.setText(classification.getNameRes())
            binding.subtitle.setText(getQuantityString(R.plurals.quantity_devices, item.devices.size, item.devices.size))
        }
    }

    private class AddDevicesViewHolder(
        itemView: View,
        private val onItemClicked: (DeviceTileItem) -> Unit
    ) : ListViewHolder<DeviceTileItem.AddDevices>(itemView) {

        private val binding = GridItemTileAddDevicesBinding.bind(itemView)

        init {
            itemView.setOnClickListener { boundItem?.let { onItemClicked(it) } }
        }

        /**
         * There is nothing to bind, since the layout is static and only the click is wired.
         */
        override fun onBind(item: DeviceTileItem.AddDevices) { }
    }
}
