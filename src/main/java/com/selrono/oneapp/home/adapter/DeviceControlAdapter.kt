/*
 * Turns the home screen's DeviceControlItem list into rows: getItemViewType picks a view type code
 * from each item's subtype, and onCreateViewHolder turns that code into the matching holder.
 * Dimmable and toggle items are split further by whether they carry a trueImageSet. Each holder
 * gets only the constructor callbacks it raises, so taps and value changes flow from the rows back
 * out through those lambdas. areItemsTheSame tells the list diffing which old and new rows are the
 * same entry. The header and add-devices holders are nested here; the others are separate classes.
 */
package com.selrono.oneapp.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ListItemHomeAddDevicesBinding
import com.selrono.oneapp.databinding.ListItemHomeSectionHeaderBinding
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.elements.StaticViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate
import com.selrono.oneapp.home.adapter.thermostat.ThermostatItemViewHolder
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

/**
 * View type codes produced by getItemViewType and matched in onCreateViewHolder; every code must
 * be distinct, or two item kinds would share one holder type.
 */
private const val SECTION_HEADER = 0
private const val SPACER = 1
private const val ADD_DEVICE = 2
private const val DIMMABLE = 3
private const val TOGGLE = 4
private const val CAMERA = 5
private const val FAN_SPEED_SWITCH = 6
private const val THERMOSTAT = 7
/**
 * Codes for dimmable and toggle items with a non-null trueImageSet; they only need to differ from
 * the codes above.
 */
private const val DIMMABLE_TRUE_IMAGE = 33
private const val TOGGLE_TRUE_IMAGE = 44

/**
 * Every callback is passed on unchanged to the holders that raise it, for example onItemClicked to
 * the header, add-devices, camera and thermostat rows.
 */
class DeviceControlAdapter(
    private val onItemClicked: (DeviceControlItem) -> Unit,
    private val onDisconnectedItemClick: (DeviceControlItem.StatefulItem) -> Unit,
    private val onTogglePower: (DeviceControlItem.PowerItem) -> Unit,
    private val onBrightnessChanged: (DeviceControlItem.BrightnessItem, Int) -> Unit,
    private val onActionClick: (DeviceControlItem, DeviceControlItem.Action) -> Unit,
    private val onEllipsisClick: (DeviceControlFilter) -> Unit,
    private val onFanSpeedChanged: (DeviceControlItem.FanSpeedSwitchItem, FanSpeed) -> Unit
) : ListAdapter<DeviceControlItem>() {

    /**
     * The when has no else branch, so it must cover every DeviceControlItem subtype. For example,
     * a DimmableItem with a trueImageSet maps to DIMMABLE_TRUE_IMAGE and later gets a
     * TrueImageDimmableItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = data[position]) {
            is DeviceControlItem.SectionHeader -> SECTION_HEADER
            is DeviceControlItem.Spacer -> SPACER
            is DeviceControlItem.AddDevicesItem -> ADD_DEVICE
            is DeviceControlItem.DimmableItem -> if (item.trueImageSet != null) DIMMABLE_TRUE_IMAGE else DIMMABLE
            is DeviceControlItem.ToggleItem -> if (item.trueImageSet != null) TOGGLE_TRUE_IMAGE else TOGGLE
            is DeviceControlItem.CameraItem -> CAMERA
            is DeviceControlItem.FanSpeedSwitchItem -> FAN_SPEED_SWITCH
            is DeviceControlItem.ThermostatItem -> THERMOSTAT
        }

    /**
     * Identity check for list diffing: device rows match by id and headers by type, while the
     * remaining subtypes, such as spacer and add-devices, match on class alone.
     */
    override fun areItemsTheSame(oldItem: DeviceControlItem, newItem: DeviceControlItem): Boolean =
        when {
            // Classes are compared first, so a dimmable item and a toggle item that share an id
            // are still different rows.
            oldItem::class != newItem::class -> false
            oldItem is DeviceControlItem.DimmableItem && newItem is DeviceControlItem.DimmableItem -> oldItem.id == newItem.id
            oldItem is DeviceControlItem.ToggleItem && newItem is DeviceControlItem.ToggleItem -> oldItem.id == newItem.id
            oldItem is DeviceControlItem.CameraItem && newItem is DeviceControlItem.CameraItem -> oldItem.id == newItem.id
            oldItem is DeviceControlItem.FanSpeedSwitchItem && newItem is DeviceControlItem.FanSpeedSwitchItem -> oldItem.id == newItem.id
            oldItem is DeviceControlItem.ThermostatItem && newItem is DeviceControlItem.ThermostatItem -> oldItem.id == newItem.id
            // Headers are matched by type, so a header whose name changes is treated as an update
            // of the same row.
            oldItem is DeviceControlItem.SectionHeader && newItem is DeviceControlItem.SectionHeader -> oldItem.type == newItem.type
            else -> oldItem::class == newItem::class
        }

    /**
     * Any code not listed here throws, so every code that getItemViewType can return needs a
     * branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DeviceControlItem> {
        return when (viewType) {
            TOGGLE_TRUE_IMAGE -> TrueImageToggleItemViewHolder(
                parent.inflate(R.layout.list_item_home_toggle_true_image),
                onDisconnectedItemClick,
                onTogglePower,
                onActionClick,
                onEllipsisClick
            )
            DIMMABLE_TRUE_IMAGE -> TrueImageDimmableItemViewHolder(
                parent.inflate(R.layout.list_item_home_dimmable_true_image),
                onDisconnectedItemClick,
                onTogglePower,
                onBrightnessChanged,
                onActionClick,
                onEllipsisClick
            )
            SECTION_HEADER -> SectionHeaderViewHolder(
                parent.inflate(R.layout.list_item_home_section_header),
                onItemClicked
            )
            // The spacer has no data binding and no callbacks, so a static holder is enough.
            SPACER -> StaticViewHolder(parent.inflate(R.layout.list_item_device_control_spacer))
            ADD_DEVICE -> AddDevicesViewHolder(
                parent.inflate(R.layout.list_item_home_add_devices),
                onItemClicked
            )
            TOGGLE -> ToggleItemViewHolder(
                parent.inflate(R.layout.list_item_home_toggle),
                onDisconnectedItemClick,
                onTogglePower,
                onActionClick,
                onEllipsisClick
            )
            DIMMABLE -> DimmableItemViewHolder(
                parent.inflate(R.layout.list_item_home_dimmable),
                onDisconnectedItemClick,
                onTogglePower,
                onBrightnessChanged,
                onActionClick,
                onEllipsisClick
            )
            CAMERA -> CameraItemViewHolder(
                parent.inflate(R.layout.list_item_home_camera),
                onItemClicked
            )
            FAN_SPEED_SWITCH -> FssItemViewHolder(
                parent.inflate(R.layout.list_item_home_fan),
                onDisconnectedItemClick,
                onTogglePower,
                onEllipsisClick,
                onFanSpeedChanged
            )
            THERMOSTAT -> ThermostatItemViewHolder(
                parent.inflate(R.layout.list_item_home_thermostat),
                onItemClicked
            )
            else -> throw Exception("Unknown view type")
        }
    }

    /**
     * The whole row and the info button both report the bound header through onItemClicked, so the
     * receiver cannot tell which one was tapped.
     */
    private class SectionHeaderViewHolder(
        itemView: View,
        private val onItemClicked: (DeviceControlItem) -> Unit
    ) : ListViewHolder<DeviceControlItem.SectionHeader>(itemView) {

        private val binding = ListItemHomeSectionHeaderBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // Nothing is reported while boundItem is null.
                boundItem?.let(onItemClicked)
            }

            binding.infoButton.setOnClickListener {
                boundItem?.let(onItemClicked)
            }
        }

        override fun onBind(item: DeviceControlItem.SectionHeader) {
            binding.infoButton.isVisible = item.type.showInfoButton
            // A custom name takes priority over the type's title; for example, a Cameras header
            // with a null name shows R.string.cameras.
            binding.title.text = item.name ?: getString(item.type.titleRes)
        }

        /**
         * Only UnassignedDevices headers show the info button.
         */
        private val DeviceControlItem.SectionHeader.Type.showInfoButton: Boolean
            get() = this == DeviceControlItem.SectionHeader.Type.UnassignedDevices

        private val DeviceControlItem.SectionHeader.Type.titleRes: Int
            get() = when (this) {
                DeviceControlItem.SectionHeader.Type.AllDevices -> R.string.all_devices
                DeviceControlItem.SectionHeader.Type.Devices -> R.string.devices
                DeviceControlItem.SectionHeader.Type.Cameras -> R.string.cameras
                DeviceControlItem.SectionHeader.Type.UnassignedDevices -> R.string.unassigned_devices
            }
    }

    /**
     * Taps report the bound item through onItemClicked; the row's content is fixed, so onBind has
     * nothing to set.
     */
    private class AddDevicesViewHolder(
        itemView: View,
        private val onItemClicked: (DeviceControlItem) -> Unit
    ) : ListViewHolder<DeviceControlItem.AddDevicesItem>(itemView) {

        private val binding = ListItemHomeAddDevicesBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                boundItem?.let(onItemClicked)
            }
        }

        override fun onBind(item: DeviceControlItem.AddDevicesItem) {
        }
    }
}
