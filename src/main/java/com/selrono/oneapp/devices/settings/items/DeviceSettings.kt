/*
 * Models every row a device settings list can show, each subtype holding only the data its row
 * displays. Marker interfaces add behaviour: Restrictable subtypes expose a restricted flag, while
 * NeedDividerBetween and NeedsPadding tag rows for layout handling. ModelItem, FirmwareItem,
 * MacAddressItem, DeleteItem, HeaderItem and SpaceItem carry neither layout marker. Because the
 * class is sealed, an exhaustive `when` over DeviceSettings must name every subtype, so adding one
 * forces those branches to change.
 */
package com.selrono.oneapp.devices.settings.items

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import com.selrono.oneapp.domain.devices.model.BulbType
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.rooms.Room

sealed class DeviceSettings {

    /**
     * As a data class, two NameItem rows with the same name and restricted flag are equal, which
     * matters to any diffing that compares rows.
     */
    data class NameItem(
        val name: String,
        override val restricted: Boolean
    ) : DeviceSettings(), Restrictable, NeedDividerBetween, NeedsPadding

    /**
     * Room is nullable, so whatever renders this row must handle a null room.
     */
    data class RoomItem(val room: Room?, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    /**
     * The group is nullable like the room, and the row also carries the device classification next
     * to it.
     */
    data class GroupItem(val group: Group?, val classification: DeviceClassification, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    /**
     * Both wiring flags are carried with the bulb type, so a change to either flag yields a row
     * that no longer equals the old one.
     */
    data class BulbTypeItem(val bulbType: BulbType, val hasNeutralWire: Boolean, val fourWireOnOff: Boolean, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    data class LightRingIndicatorItem(val indicatorMode: LightRingIndicatorMode, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    /**
     * Rows without data are singleton objects, so every use is the same instance and equality is
     * identity.
     */
    object SensorItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object SensorRoomItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    data class WiFiDisconnectIndicatorItem(val indicatorEnabled: Boolean, val model: DeviceModel, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    data class WifiItem(val wifi: String, val editable: Boolean, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    data class InnerRingLightSegmentItem(val key: InnerRingSegment.Key, val segmentEnabled: Boolean, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    data class AlexaSettingsItem(val serialNumber: String, override val restricted: Boolean) : DeviceSettings(),
        Restrictable, NeedDividerBetween, NeedsPadding

    /**
     * This row and the next two implement no marker, so checks for NeedDividerBetween or
     * NeedsPadding are false for them.
     */
    data class ModelItem(val model: DeviceModel) : DeviceSettings()

    /**
     * Firmware is nullable, so the row may hold no firmware string at all.
     */
    data class FirmwareItem(val firmware: String?) : DeviceSettings()

    data class MacAddressItem(val mac: String) : DeviceSettings()

    object CameraSettingsItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    data class CloudStorageItem(override val restricted: Boolean) : DeviceSettings(), Restrictable, NeedDividerBetween, NeedsPadding

    object DetectionSettingsItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    data class NotificationsItem(val enabled: Boolean, override val restricted: Boolean) : DeviceSettings(), Restrictable, NeedDividerBetween, NeedsPadding

    /**
     * The marker order here differs from the other rows, which has no effect in Kotlin.
     */
    object ThermostatInfoItem : DeviceSettings(), NeedsPadding, NeedDividerBetween

    data class TemperatureUnitItem(val unit: TemperatureUnit) : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object ThermostatFilterServiceItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object ThermostatHumidityItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object AdvancedThermostatSettingsItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object ThermostatEcoTemperatureSettingsItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    data class ThermostatEarlyOnItem(val enabled: Boolean) : DeviceSettings(), NeedDividerBetween, NeedsPadding

    data class LockThermostatItem(val enabled: Boolean) : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object ThermostatNotificationsItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    data class ThermostatAutomaticUpdatesItem(val enabled: Boolean) : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object ThermostatSensorManageItem : DeviceSettings(), NeedsPadding, NeedDividerBetween

    object ThermostatSensorScheduleItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    object ThermostatSensorCalibrationItem : DeviceSettings(), NeedDividerBetween, NeedsPadding

    /**
     * Each outlet row holds its own DeviceId and position and no restricted flag.
     */
    data class OutletItem(val deviceId: DeviceId, val position: OutletPosition, val name: String) : DeviceSettings(),
            NeedDividerBetween, NeedsPadding

    /**
     * The delete row can be restricted but carries no divider or padding marker.
     */
    data class DeleteItem(override val restricted: Boolean) : DeviceSettings(), Restrictable

    /**
     * The header's only data is the Type value, so two headers of the same Type are equal.
     */
    data class HeaderItem(val type: Type) : DeviceSettings() {
        enum class Type {
            MotionSensor,
            InnerRingLight,
            Camera,
            Switch,
            Thermostat,
            Sensors
        }
    }

    /**
     * A spacer with no data and no markers.
     */
    object SpaceItem : DeviceSettings()
}
