/*
 * Turns a list of DeviceSettings items into settings rows of a RecyclerView. getItemViewType maps
 * each item subtype to an integer view type, and onCreateViewHolder maps that integer back to a
 * holder and a layout, so the two tables must change together. Most holders extend BaseViewHolder,
 * which sends a row tap to onDeviceSettingsClicked and greys out restricted rows. The Wi-Fi,
 * delete and notifications holders bypass it and wire clicks and enabled state themselves. Holders
 * whose text never depends on the item set it once at creation; the rest fill their views on each
 * bind.
 */
package com.selrono.oneapp.devices.settings

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ItemDeviceDeleteBinding
import com.selrono.oneapp.databinding.ItemDeviceHeaderBinding
import com.selrono.oneapp.databinding.ItemDeviceInfoBinding
import com.selrono.oneapp.databinding.ItemDeviceInnerRingLightSegmentBinding
import com.selrono.oneapp.databinding.ListItemCheckboxWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemDisclosureBinding
import com.selrono.oneapp.databinding.ListItemDisclosureWithDescriptionBinding
import com.selrono.oneapp.databinding.ListItemDropdownBinding
import com.selrono.oneapp.databinding.ListItemToggleWithDescriptionBinding
import com.selrono.oneapp.devices.fullNameRes
import com.selrono.oneapp.devices.groupDescriptionRes
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.settings.bulbtype.toTitleResId
import com.selrono.oneapp.devices.settings.items.DeviceSettings
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.devices.settings.lightringindicator.toNameResId
import com.selrono.oneapp.devices.stringRes
import com.selrono.oneapp.devices.wifiDisconnectedIndicatorRes
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.elements.ListAdapter
import com.selrono.oneapp.elements.ListViewHolder
import com.selrono.oneapp.extensions.getString
import com.selrono.oneapp.extensions.inflate

/**
 * View type ids, one per row kind, distinct from 0 to 34. Each must appear both in getItemViewType
 * and in onCreateViewHolder, or creating a holder for it throws.
 */
private const val NAME_KEY = 0
private const val ROOM_KEY = 1
private const val GROUP_KEY = 2
private const val WIFI_KEY = 3
private const val SPACE_KEY = 4
private const val MODEL_KEY = 5
private const val FIRMWARE_KEY = 6
private const val MAC_KEY = 7
private const val DELETE_KEY = 8
private const val BULB_TYPE_KEY = 9
private const val WIFI_DISCONNECTED_KEY = 10
private const val LIGHT_RING_INDICATOR_KEY = 11
private const val HEADER_KEY = 12
private const val SENSOR_KEY = 13
private const val SENSOR_ROOM_KEY = 14
private const val INNER_RING_LIGHT_SEGMENT_KEY = 15
private const val CAMERA_SETTINGS_KEY = 16
private const val CLOUD_STORAGE_KEY = 17
private const val OUTLET_KEY = 18
private const val DETECTION_SETTINGS_KEY = 19
private const val NOTIFICATIONS_KEY = 20
private const val ALEXA_SETTINGS_KEY = 21
private const val THERMOSTAT_INFO_KEY = 22
private const val TEMPERATURE_UNIT_KEY = 23
private const val FILTER_SERVICE_KEY = 24
private const val THERMOSTAT_HUMIDITY_KEY = 25
private const val THERMOSTAT_ADVANCED_KEY = 26
private const val THERMOSTAT_EARLY_ON_KEY = 27
private const val THERMOSTAT_LOCK_KEY = 28
private const val THERMOSTAT_NOTIFICATIONS_KEY = 29
private const val THERMOSTAT_AUTOMATIC_UPDATES_KEY = 30
private const val THERMOSTAT_SENSOR_MANAGE_KEY = 31
private const val THERMOSTAT_SENSOR_SCHEDULE_KEY = 32
private const val THERMOSTAT_SENSOR_CALIBRATION_KEY = 33
private const val THERMOSTAT_ECO_TEMPERATURE_KEY = 34

/**
 * onDeviceSettingsClicked receives the item of a tapped row or button; onDeviceSettingsInfoClicked
 * is called only from the inner ring light segment label.
 */
class DeviceSettingsAdapter(
    private val onDeviceSettingsClicked: (DeviceSettings) -> Unit,
    private val onDeviceSettingsInfoClicked: (DeviceSettings) -> Unit,
) : ListAdapter<DeviceSettings>() {

    /**
     * This when is used as a value with no else branch, so the compiler requires a branch for
     * every DeviceSettings subtype. A new subtype will not build until it gets a key here.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is DeviceSettings.NameItem -> NAME_KEY
        is DeviceSettings.RoomItem -> ROOM_KEY
        is DeviceSettings.GroupItem -> GROUP_KEY
        is DeviceSettings.WifiItem -> WIFI_KEY
        is DeviceSettings.SpaceItem -> SPACE_KEY
        is DeviceSettings.ModelItem -> MODEL_KEY
        is DeviceSettings.FirmwareItem -> FIRMWARE_KEY
        is DeviceSettings.MacAddressItem -> MAC_KEY
        is DeviceSettings.DeleteItem -> DELETE_KEY
        is DeviceSettings.BulbTypeItem -> BULB_TYPE_KEY
        is DeviceSettings.WiFiDisconnectIndicatorItem -> WIFI_DISCONNECTED_KEY
        is DeviceSettings.LightRingIndicatorItem -> LIGHT_RING_INDICATOR_KEY
        is DeviceSettings.HeaderItem -> HEADER_KEY
        is DeviceSettings.SensorItem -> SENSOR_KEY
        is DeviceSettings.SensorRoomItem -> SENSOR_ROOM_KEY
        is DeviceSettings.InnerRingLightSegmentItem -> INNER_RING_LIGHT_SEGMENT_KEY
        is DeviceSettings.CameraSettingsItem -> CAMERA_SETTINGS_KEY
        is DeviceSettings.CloudStorageItem -> CLOUD_STORAGE_KEY
        is DeviceSettings.OutletItem -> OUTLET_KEY
        is DeviceSettings.DetectionSettingsItem -> DETECTION_SETTINGS_KEY
        is DeviceSettings.NotificationsItem -> NOTIFICATIONS_KEY
        is DeviceSettings.AlexaSettingsItem -> ALEXA_SETTINGS_KEY
        is DeviceSettings.ThermostatInfoItem -> THERMOSTAT_INFO_KEY
        is DeviceSettings.TemperatureUnitItem -> TEMPERATURE_UNIT_KEY
        is DeviceSettings.ThermostatFilterServiceItem -> FILTER_SERVICE_KEY
        is DeviceSettings.ThermostatHumidityItem -> THERMOSTAT_HUMIDITY_KEY
        is DeviceSettings.AdvancedThermostatSettingsItem -> THERMOSTAT_ADVANCED_KEY
        is DeviceSettings.ThermostatEarlyOnItem -> THERMOSTAT_EARLY_ON_KEY
        is DeviceSettings.LockThermostatItem -> THERMOSTAT_LOCK_KEY
        is DeviceSettings.ThermostatNotificationsItem -> THERMOSTAT_NOTIFICATIONS_KEY
        is DeviceSettings.ThermostatAutomaticUpdatesItem -> THERMOSTAT_AUTOMATIC_UPDATES_KEY
        is DeviceSettings.ThermostatSensorManageItem -> THERMOSTAT_SENSOR_MANAGE_KEY
        is DeviceSettings.ThermostatSensorScheduleItem -> THERMOSTAT_SENSOR_SCHEDULE_KEY
        is DeviceSettings.ThermostatSensorCalibrationItem -> THERMOSTAT_SENSOR_CALIBRATION_KEY
        is DeviceSettings.ThermostatEcoTemperatureSettingsItem -> THERMOSTAT_ECO_TEMPERATURE_KEY
    }

    /**
     * Row identity rests on the item's class alone, so any two items of one subtype count as the
     * same row. Examples are a left and a right OutletItem, or two HeaderItems.
     */
    override fun areItemsTheSame(oldItem: DeviceSettings, newItem: DeviceSettings) = oldItem::class == newItem::class

    /**
     * Several view types share one layout; for example NAME_KEY, ROOM_KEY and most thermostat keys
     * all inflate list_item_disclosure, and the holder class decides what goes into it. Any
     * viewType not listed reaches the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<out DeviceSettings> = when (viewType) {
        NAME_KEY -> NameViewHolder(parent.inflate(R.layout.list_item_disclosure))
        ROOM_KEY -> RoomViewHolder(parent.inflate(R.layout.list_item_disclosure))
        GROUP_KEY -> GroupViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
        WIFI_KEY -> WifiViewHolder(parent.inflate(R.layout.list_item_disclosure))
        SPACE_KEY -> SpaceViewHolder(parent.inflate(R.layout.item_device_space))
        MODEL_KEY -> ModelViewHolder(parent.inflate(R.layout.item_device_info))
        FIRMWARE_KEY -> FirmwareViewHolder(parent.inflate(R.layout.item_device_info))
        MAC_KEY -> MacAddressViewHolder(parent.inflate(R.layout.item_device_info))
        // Delete uses its own layout whose button, not the row, takes the tap.
        DELETE_KEY -> DeleteViewHolder(parent.inflate(R.layout.item_device_delete))
        BULB_TYPE_KEY -> BulbTypeViewHolder(parent.inflate(R.layout.list_item_disclosure))
        // Checkbox layout, also used by the early on, lock and automatic updates rows.
        WIFI_DISCONNECTED_KEY -> WiFiDisconnectedViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        LIGHT_RING_INDICATOR_KEY -> LightRingIndicatorViewHolder(parent.inflate(R.layout.list_item_disclosure))
        HEADER_KEY -> HeaderViewHolder(parent.inflate(R.layout.item_device_header))
        SENSOR_KEY -> SensorViewHolder(parent.inflate(R.layout.list_item_disclosure))
        SENSOR_ROOM_KEY -> SensorRoomViewHolder(parent.inflate(R.layout.list_item_disclosure_with_description))
        // The only view type using the inner ring light segment layout, with a label that has its
        // own click target.
        INNER_RING_LIGHT_SEGMENT_KEY -> InnerRingLightSegmentViewHolder(parent.inflate(R.layout.item_device_inner_ring_light_segment))
        CAMERA_SETTINGS_KEY -> CameraSettingsViewHolder(parent.inflate(R.layout.list_item_disclosure))
        CLOUD_STORAGE_KEY -> CloudStorageViewHolder(parent.inflate(R.layout.list_item_disclosure))
        OUTLET_KEY -> OutletViewHolder(parent.inflate(R.layout.list_item_disclosure))
        DETECTION_SETTINGS_KEY -> DetectionSettingsViewHolder(parent.inflate(R.layout.list_item_disclosure))
        // Toggle layout paired with a holder that handles its own clicks and enabled state.
        NOTIFICATIONS_KEY -> NotificationSettingsViewHolder(parent.inflate(R.layout.list_item_toggle_with_description))
        ALEXA_SETTINGS_KEY -> AlexaSettingsViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_INFO_KEY -> ThermostatInfoViewHolder(parent.inflate(R.layout.list_item_disclosure))
        // The only row using the dropdown layout.
        TEMPERATURE_UNIT_KEY -> TemperatureUnitViewHolder(parent.inflate(R.layout.list_item_dropdown))
        FILTER_SERVICE_KEY -> FilterServiceViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_HUMIDITY_KEY -> ThermostatHumidityViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_ADVANCED_KEY -> ThermostatAdvancedViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_EARLY_ON_KEY -> ThermostatEarlyOnViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        THERMOSTAT_LOCK_KEY -> ThermostatLockViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        THERMOSTAT_NOTIFICATIONS_KEY -> ThermostatNotificationsViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_AUTOMATIC_UPDATES_KEY -> ThermostatAutomaticUpdatesViewHolder(parent.inflate(R.layout.list_item_checkbox_with_description))
        THERMOSTAT_SENSOR_MANAGE_KEY -> ThermostatSensorManageViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_SENSOR_SCHEDULE_KEY -> ThermostatSensorScheduleViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_SENSOR_CALIBRATION_KEY -> ThermostatCalibrationViewHolder(parent.inflate(R.layout.list_item_disclosure))
        THERMOSTAT_ECO_TEMPERATURE_KEY -> ThermostatEcoTemperatureViewHolder(parent.inflate(R.layout.list_item_disclosure))
        else -> throw Exception("Unknown view type")
    }

    /**
     * Inner, so it and its subclasses can call the adapter's callbacks. Subclasses call
     * super.onBind first, so the click and enabled state are set before they fill their own views.
     */
    private abstract inner class BaseViewHolder<T : DeviceSettings>(
        itemView: View,
    ) : ListViewHolder<T>(itemView) {
        override fun onBind(item: T) {
            // Set again on every bind, so a recycled row reports the item bound now rather than
            // the one it showed before.
            itemView.setOnClickListener { onDeviceSettingsClicked(item) }
            // Only Restrictable items change isEnabled; other rows keep whatever enabled state
            // their layout gives them.
            if (item is Restrictable) {
                itemView.isEnabled = !item.restricted
            }
        }
    }

    private inner class NameViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.NameItem>(itemView) {
        /**
         * Bound once per holder, so each bind only updates existing views instead of looking them
         * up again.
         */
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.NameItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.name)
            binding.secondaryLabel.text = item.name
        }
    }

    private inner class RoomViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.RoomItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.RoomItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.room)
            // With no room, the secondary label is empty text rather than null.
            binding.secondaryLabel.text = item.room?.name ?: ""
        }
    }

    private inner class GroupViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.GroupItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.GroupItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.group)
            binding.secondaryLabel.text = item.group?.name ?: ""
            // The description comes from the item's classification, not from the group, so it is
            // filled even when group is null.
            binding.description.text = getString(item.classification.groupDescriptionRes)
        }
    }

    /**
     * Extends ListViewHolder directly, because clicks and enabled state depend on editable as well
     * as restricted.
     */
    private inner class WifiViewHolder(itemView: View) : ListViewHolder<DeviceSettings.WifiItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.WifiItem) {
            binding.label.text = getString(R.string.wifi)
            binding.secondaryLabel.text = item.wifi
            // INVISIBLE rather than GONE keeps the arrow's space in the layout when the row is
            // read-only.
            binding.disclosureArrow.visibility = if (item.editable) View.VISIBLE else View.INVISIBLE

            // Clearing the listener matters for a recycled row that was last bound to an editable
            // item.
            if (item.editable) {
                itemView.setOnClickListener { onDeviceSettingsClicked(item) }
            } else {
                itemView.setOnClickListener(null)
            }

            // setOnClickListener makes the view clickable even when given null, so clickability
            // must be set after both branches above.
            itemView.isClickable = item.editable
            // Only editable rows grey out when restricted. editable=true with restricted=true
            // gives a disabled row; editable=false with restricted=true stays enabled, since the
            // row already has no action.
            itemView.isEnabled = !(item.editable && item.restricted)
        }
    }

    private inner class AlexaSettingsViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.AlexaSettingsItem>(itemView){
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.AlexaSettingsItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.amazon_alexa_settings)
        }
    }

    /**
     * Spacer row with no views to bind; only the base click and enabled handling apply.
     */
    private inner class SpaceViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.SpaceItem>(itemView)

    private inner class ModelViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ModelItem>(itemView) {
        private val binding = ItemDeviceInfoBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.ModelItem) {
            super.onBind(item)
            // item_device_info rows put the value in label and the caption in secondaryLabel, the
            // reverse of the disclosure rows.
            binding.label.setText(item.model.fullNameRes)
            binding.secondaryLabel.text = getString(R.string.product_)
        }
    }

    private inner class FirmwareViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.FirmwareItem>(itemView) {
        private val binding = ItemDeviceInfoBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.FirmwareItem) {
            super.onBind(item)
            // A null firmware shows the unknown string instead.
            binding.label.text = item.firmware ?: getString(R.string.unknown)
            binding.secondaryLabel.text = getString(R.string.firmware_)
        }
    }

    private inner class MacAddressViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.MacAddressItem>(itemView) {
        private val binding = ItemDeviceInfoBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.MacAddressItem) {
            super.onBind(item)
            binding.label.text = item.mac
            binding.secondaryLabel.text = getString(R.string.mac_address_)
        }
    }

    private inner class DeleteViewHolder(itemView: View) : ListViewHolder<DeviceSettings.DeleteItem>(itemView) {
        private val binding = ItemDeviceDeleteBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.DeleteItem) {
            // Only the button reacts, since the row gets no listener. A disabled button delivers
            // no clicks, so the listener can be set whether or not the item is restricted.
            binding.delete.isEnabled = !item.restricted
            binding.delete.setOnClickListener { onDeviceSettingsClicked(item) }
        }
    }

    private inner class BulbTypeViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.BulbTypeItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.BulbTypeItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.bulb_type)
            // The title depends on the bulb type together with the neutral-wire and four-wire
            // flags, so one bulb type can show different titles.
            binding.secondaryLabel.text = getString(item.bulbType.toTitleResId(item.hasNeutralWire, item.fourWireOnOff))
        }
    }

    private inner class WiFiDisconnectedViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.WiFiDisconnectIndicatorItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.WiFiDisconnectIndicatorItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.wifi_disconnected_indicator)
            // The description text is chosen per device model.
            binding.description.text = getString(item.model.wifiDisconnectedIndicatorRes)
            // The checked state is taken from the item on every bind, so the list's data overrides
            // the checkbox's own state whenever the row is rebound.
            binding.checkbox.isChecked = item.indicatorEnabled
        }
    }

    private inner class LightRingIndicatorViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.LightRingIndicatorItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.LightRingIndicatorItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.light_ring_indicator)
            binding.secondaryLabel.text = getString(item.indicatorMode.toNameResId())
        }
    }

    private inner class HeaderViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.HeaderItem>(itemView) {
        private val binding = ItemDeviceHeaderBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.HeaderItem) {
            super.onBind(item)
            // The when covers every header Type with no else, so a new Type needs a string here
            // before the code compiles.
            binding.label.text = getString(when (item.type) {
                DeviceSettings.HeaderItem.Type.MotionSensor -> R.string.motion_sensor
                DeviceSettings.HeaderItem.Type.InnerRingLight -> R.string.inner_ring_light
                DeviceSettings.HeaderItem.Type.Camera -> R.string.camera
                DeviceSettings.HeaderItem.Type.Switch -> R.string.switch_
                DeviceSettings.HeaderItem.Type.Thermostat -> R.string.thermostat_settings
                DeviceSettings.HeaderItem.Type.Sensors -> R.string.sensors
            })
        }
    }

    private inner class SensorViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.SensorItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.SensorItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.sensor_settings)
        }
    }

    private inner class SensorRoomViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.SensorRoomItem>(itemView) {
        private val binding = ListItemDisclosureWithDescriptionBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.SensorRoomItem) {
            super.onBind(item)
            binding.label.text = getString(R.string.motion_detection_settings)
            // Label and description are fixed strings; the item only drives the base click and
            // enabled handling.
            binding.description.text = getString(R.string.settings_whole_room)
        }
    }

    private inner class InnerRingLightSegmentViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.InnerRingLightSegmentItem>(itemView) {
        private val binding = ItemDeviceInnerRingLightSegmentBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.InnerRingLightSegmentItem) {
            super.onBind(item)
            binding.label.setText(item.key.nameRes)
            binding.checked.isChecked = item.segmentEnabled
            // A tap on the label goes to onDeviceSettingsInfoClicked, while a tap elsewhere on the
            // row still reaches onDeviceSettingsClicked through the base listener.
            binding.label.setOnClickListener { onDeviceSettingsInfoClicked(item) }
        }
    }

    private inner class CameraSettingsViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.CameraSettingsItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        /**
         * Set once at creation because the text never depends on the item; the inherited onBind
         * still wires the click and enabled state. The other label-only rows below follow the same
         * pattern.
         */
        init {
            binding.label.text = getString(R.string.camera_settings)
        }
    }

    private inner class CloudStorageViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.CloudStorageItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.text = getString(R.string.cloud_storage)
        }
    }

    private inner class OutletViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.OutletItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        override fun onBind(item: DeviceSettings.OutletItem) {
            super.onBind(item)
            // Both OutletPosition values are listed with no else, so each position gets its own
            // label and the item's name goes in the secondary label.
            binding.label.text = when (item.position) {
                OutletPosition.Left -> getString(R.string.left_outlet)
                OutletPosition.Right -> getString(R.string.right_outlet)
            }
            binding.secondaryLabel.text = item.name
        }
    }

    private inner class DetectionSettingsViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.DetectionSettingsItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.text = getString(R.string.detection_settings)
        }
    }

    /**
     * Bypasses BaseViewHolder: the row itself gets no click listener, and only the toggle reacts.
     */
    private inner class NotificationSettingsViewHolder(itemView: View) : ListViewHolder<DeviceSettings.NotificationsItem>(itemView) {
        private val binding = ListItemToggleWithDescriptionBinding.bind(itemView)

        init {
            binding.label.text = getString(R.string.notifications)
            // Registered once, so the listener reads boundItem at tap time instead of capturing an
            // item; before the first bind boundItem is null and a tap does nothing.
            binding.state.setOnClickListener {
                boundItem?.let(onDeviceSettingsClicked)
            }
        }

        override fun onBind(item: DeviceSettings.NotificationsItem) {
            binding.state.isChecked = item.enabled
            binding.state.setText(if (item.enabled) R.string.on else R.string.off)
            // Disables each direct child of the root rather than the root, so a restricted item
            // greys out the label and stops the toggle from taking taps.
            binding.root.children.forEach { it.isEnabled = !item.restricted }
        }
    }

    private inner class ThermostatInfoViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatInfoItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.thermostat_info)
        }
    }

    private inner class TemperatureUnitViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.TemperatureUnitItem>(itemView) {
        private val binding = ListItemDropdownBinding.bind(itemView)

        init {
            // The label is fixed at creation, and only the unit text is bound per item.
            binding.label.setText(R.string.temperature_unit)
        }

        override fun onBind(item: DeviceSettings.TemperatureUnitItem) {
            super.onBind(item)
            binding.secondaryLabel.setText(item.unit.stringRes)
        }
    }

    private inner class FilterServiceViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatFilterServiceItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.filter_service)
        }
    }

    private inner class ThermostatHumidityViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatHumidityItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.humidity)
        }
    }

    private inner class ThermostatAdvancedViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.AdvancedThermostatSettingsItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.advanced)
        }
    }

    private inner class ThermostatEcoTemperatureViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatEcoTemperatureSettingsItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.eco_temperature)
        }
    }

    private inner class ThermostatEarlyOnViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatEarlyOnItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        init {
            binding.label.setText(R.string.early_on)
            // Label and description are fixed. The checkbox is the only part that follows the
            // item, here and in the lock and automatic updates rows.
            binding.description.setText(R.string.early_on_description)
        }

        override fun onBind(item: DeviceSettings.ThermostatEarlyOnItem) {
            super.onBind(item)
            binding.checkbox.isChecked = item.enabled
        }
    }

    private inner class ThermostatLockViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.LockThermostatItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        init {
            binding.label.setText(R.string.lock_thermostat)
            binding.description.setText(R.string.lock_thermostat_description)
        }

        override fun onBind(item: DeviceSettings.LockThermostatItem) {
            super.onBind(item)
            binding.checkbox.isChecked = item.enabled
        }
    }

    private inner class ThermostatNotificationsViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.NotificationsItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.notifications)
        }
    }

    private inner class ThermostatAutomaticUpdatesViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatAutomaticUpdatesItem>(itemView) {
        private val binding = ListItemCheckboxWithDescriptionBinding.bind(itemView)

        init {
            binding.label.setText(R.string.automatic_updates)
            binding.description.setText(R.string.automatic_updates_description)
        }

        override fun onBind(item: DeviceSettings.ThermostatAutomaticUpdatesItem) {
            super.onBind(item)
            binding.checkbox.isChecked = item.enabled
        }
    }

    private inner class ThermostatSensorManageViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatSensorManageItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.manage_sensors)
        }
    }

    private inner class ThermostatSensorScheduleViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatSensorScheduleItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.sensor_schedule)
        }
    }

    /**
     * Label-only row for ThermostatSensorCalibrationItem, created for
     * THERMOSTAT_SENSOR_CALIBRATION_KEY, with no onBind of its own.
     */
    private inner class ThermostatCalibrationViewHolder(itemView: View) : BaseViewHolder<DeviceSettings.ThermostatSensorCalibrationItem>(itemView) {
        private val binding = ListItemDisclosureBinding.bind(itemView)

        init {
            binding.label.setText(R.string.calibration)
        }
    }
}
