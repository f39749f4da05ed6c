/*
 * Models each property a device can report or be asked to change as a value object, with one
 * subclass per property kind under a sealed base. Every subclass pairs its payload with a key, a
 * ComponentKey typed to that subclass, so code can name a kind of property without holding a value
 * of it. Most keys are companion objects named Key, shared by all instances of their subclass.
 * Payload-free kinds are singleton objects that act as their own key. Because the base is sealed,
 * exhaustive when expressions over Component must cover every subclass, including any new one.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.SdCardStatus
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import java.time.Duration
import java.util.Date

/**
 * Each subclass declares key in its class body rather than its constructor, so for data classes
 * key takes no part in equals, hashCode, copy or toString. Two components are therefore equal
 * exactly when they have the same class and equal payloads.
 */
sealed class Component {
    data class Name(val name: String) : Component() {
        /**
         * The inferred type is Key, which narrows the base's ComponentKey<*>. Every instance of
         * Name returns this same companion object, so name.key and Name.Key are the identical
         * object.
         */
        override val key = Key
        /**
         * A named companion can be referenced as Name.Key, or as plain Name, because a class name
         * used as an expression resolves to its companion.
         */
        companion object Key : ComponentKey<Name>
    }

    /**
     * The version is kept as an opaque String; nothing here parses or compares versions.
     */
    data class Firmware(val version: String) : Component() {
        override val key = Key
        companion object Key : ComponentKey<Firmware>
    }

    /**
     * Holds keys of other component kinds, not their values. Being a Set, each key appears at most
     * once, and because keys are singleton objects, membership matches the same objects that
     * components return from key.
     */
    data class FirmwareRestrictions(val restrictions: Set<ComponentKey<*>>) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<FirmwareRestrictions>
    }

    /**
     * The payload type is fully qualified because, inside Component, the simple name Room resolves
     * to this nested class instead of the rooms type.
     */
    data class Room(val room: com.selrono.oneapp.domain.rooms.Room) : Component() {
        override val key = Key
        companion object Key : ComponentKey<Room>
    }

    /**
     * Fully qualified for the same reason as Room: the nested class name Group shadows the groups
     * type.
     */
    data class Group(val group: com.selrono.oneapp.domain.groups.Group) : Component() {
        override val key = Key
        companion object Key : ComponentKey<Group>
    }

    data class Power(val isOn: Boolean) : Component() {
        override val key = Key
        companion object Key : ComponentKey<Power>
    }

    /**
     * Both fields are nullable, so a reader must handle a value that has a network name but no MAC
     * address, the reverse, or neither.
     */
    data class WiFi(val network: String?, val mac: String?) : Component() {
            override val key = Key
            companion object Key : ComponentKey<WiFi>
    }

    /**
     * Carries no data. The object is both the component and its own key, and key returns this, so
     * there is a single instance and a single key for this kind.
     */
    object EditWifi : Component(), ComponentKey<EditWifi> {
        override val key = this
    }

    data class WiFiRssi(val rssi: WifiRssiLevel) : Component() {
        override val key = Key
        companion object Key : ComponentKey<WiFiRssi>
    }

    data class WiFiDisconnectIndicator(val enabled: Boolean) : Component() {
            override val key = Key
            companion object Key : ComponentKey<WiFiDisconnectIndicator>
    }

    data class AutoOtaUpdate(val enabled: Boolean) : Component() {
            override val key = Key
            companion object Key : ComponentKey<AutoOtaUpdate>
    }

    data class Bluetooth(val mac: String) : Component() {
        override val key = Key
        companion object Key : ComponentKey<Bluetooth>
    }

    /**
     * A plain Int; no range is checked here, so any bounds depend on the code that builds or reads
     * it.
     */
    data class Brightness(val brightness: Int) : Component() {
        override val key = Key
        companion object Key : ComponentKey<Brightness>
    }

    data class Color(val color: RGBColor) : Component() {
        override val key = Key
        /**
         * This override gives logs a readable name. Companions that do not override toString print
         * the default Object form, which is the class name followed by a hash.
         */
        companion object Key : ComponentKey<Color> {
            override fun toString(): String = "ComponentKey[Color]"
        }
    }

    data class ColorTemperature(val cct: CCTColor) : Component() {
            override val key = Key
            companion object Key : ComponentKey<ColorTemperature>
    }

    /**
     * Fully qualified because the nested name ColorControlMode shadows the colors model type it
     * wraps.
     */
    data class ColorControlMode(val mode: com.selrono.oneapp.domain.colors.model.ColorControlMode) : Component() {
            override val key = Key
            companion object Key : ComponentKey<ColorControlMode>
    }

    data class SwitchBulbType(val type: BulbType) : Component() {
            override val key = Key
            companion object Key : ComponentKey<SwitchBulbType>
    }

    /**
     * Mode, brightness and colour code travel as one value. Changing one field means building a
     * new component, for example copy(brightness = 50), which keeps mode and colorCode.
     */
    data class LightRingIndicator(val mode: LightRingIndicatorMode, val brightness: Int, val colorCode: Int) : Component() {
            override val key = Key
            companion object Key : ComponentKey<LightRingIndicator>
    }

    /**
     * The segments are kept in list order, and an empty list is allowed by the type.
     */
    data class InnerRingLight(val segments: List<InnerRingSegment>) : Component() {
            override val key = Key
            companion object Key : ComponentKey<InnerRingLight>
    }

    data class AlexaSettings(val serialNumber: String) : Component() {
        override val key = Key
        companion object Key : ComponentKey<AlexaSettings>
    }

    data class AmbientLightThresholdEnabled(val enabled: Boolean) : Component() {
            override val key = Key
            companion object Key : ComponentKey<AmbientLightThresholdEnabled>
    }

    data class AmbientLightThresholdSensitivity(val level: AmbientLightLevel) : Component() {
            override val key = Key
            companion object Key : ComponentKey<AmbientLightThresholdSensitivity>
    }

    data class MotionSensorEnabled(val enabled: Boolean) : Component() {
            override val key = Key
            companion object Key : ComponentKey<MotionSensorEnabled>
    }

    data class MotionSensorSensitivity(val level: MotionSensitivityLevel) : Component() {
            override val key = Key
            companion object Key : ComponentKey<MotionSensorSensitivity>
    }

    /**
     * A java.time.Duration with no sign or size check here, so zero and negative periods can be
     * represented.
     */
    data class SensorTimeoutPeriod(val period: Duration) : Component() {
            override val key = Key
            companion object Key : ComponentKey<SensorTimeoutPeriod>
    }

    data class SensorDeactivationPeriod(val period: Duration) : Component() {
            override val key = Key
            companion object Key : ComponentKey<SensorDeactivationPeriod>
    }

    data class SensorSchedule(val sensorSchedule: MotionSensorSchedule) : Component(),
        ComponentKey<SensorSchedule> {
            /**
             * The class also implements ComponentKey<SensorSchedule>, but key returns the
             * companion Key, so every instance reports the same shared key and never itself.
             */
            override val key = Key
            companion object Key : ComponentKey<SensorSchedule>
    }

    /**
     * A data-free singleton that is its own key, like EditWifi.
     */
    object Delete : Component(), ComponentKey<Delete> {
        override val key = this
    }

    object Sleep : Component(), ComponentKey<Sleep> {
        override val key = this
    }

    /**
     * Unlike Delete and Sleep, the key here is declared as ComponentKey<*>, so code reading
     * Indicate.key only sees that wider type statically. The value is still this object.
     */
    object Indicate : Component(), ComponentKey<Indicate> {
        override val key: ComponentKey<*> = this
    }

    data class ConnectionState(val state: com.selrono.oneapp.domain.devices.model.ConnectionState) : Component() {
            /**
             * Fully qualified payload type for the same reason as Room. The companion below
             * overrides toString for readable logs, as Color's does.
             */
            override val key: Key = Key
            companion object Key : ComponentKey<ConnectionState> {
                override fun toString(): String = "ComponentKey[ConnectionState]"
            }
    }

    data class OutletPosition(val position: com.selrono.oneapp.domain.devices.model.OutletPosition) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<OutletPosition>
    }

    /**
     * Holds whole Device objects, whereas Parent holds only a DeviceId. The list may be empty.
     */
    data class Children(val children: List<Device>) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<Children>
    }

    data class Parent(val parentId: DeviceId) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<Parent>
    }

    /**
     * playing and streamId are independent fields, and streamId may be null, so no pairing between
     * them is enforced here.
     */
    data class CameraStream(val playing: Boolean, val streamId: Int?) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraStream>
    }

    data class CameraPrivateMode(val enabled: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraPrivateMode>
    }

    data class CameraShutter(val closed: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraShutter>
    }

    data class CameraVideoQuality(val quality: VideoQuality) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraVideoQuality>
    }

    data class CameraStatusLED(val enabled: Boolean): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<CameraStatusLED>
    }

    data class CameraFlipVideo(val enabled: Boolean): Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraFlipVideo>
    }

    data class CameraTimeWatermark(val enabled: Boolean): Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraTimeWatermark>
    }

    data class CameraIrNightVision(val irNightVision: IrNightVision) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraIrNightVision>
    }

    data class CameraRecordAudio(val enabled: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraRecordAudio>
    }

    data class CameraMute(val muted: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraMute>
    }

    data class TalkToCamera(val talking: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<TalkToCamera>
    }

    data class CameraLocalRecording(val enabled: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraLocalRecording>
    }

    /**
     * java.util.Date compares by its millisecond value, so two components built from the same
     * instant are equal.
     */
    data class CameraLocalRecordingTimestamp(val startedAt: Date) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraLocalRecordingTimestamp>
    }

    /**
     * Five fields form one value, and formatProgress is a plain Int with no range checked here.
     */
    data class ExternalStorage(val enabled: Boolean, val totalCapacity: Long, val usedCapacity: Long, val status: SdCardStatus, val formatProgress: Int) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<ExternalStorage>

            /**
             * Computed on each read and declared outside the constructor, so it is never stored
             * and not part of equals. With totalCapacity 64000 and usedCapacity 16000 it returns
             * 48000. If usedCapacity exceeds totalCapacity the result is negative, since nothing
             * clamps it.
             */
            val freeSpace: Long
                get() = totalCapacity - usedCapacity
    }

    object CameraSnapshot : Component(), ComponentKey<CameraSnapshot> {
        /**
         * The key is typed as CameraSnapshot itself, the narrowest type, because the object is its
         * own key.
         */
        override val key: CameraSnapshot = this
    }

    // Camera Detection Filters
    data class CameraPeopleDetectionFilterEnabled(val enabled: Boolean) : Component(),
        ComponentKey<CameraPeopleDetectionFilterEnabled> {
            /**
             * This class itself implements ComponentKey, yet key returns the companion Key, typed
             * only as ComponentKey<*>. Every instance therefore reports one shared key whatever
             * its enabled value. The next four camera classes follow the same pattern.
             */
            override val key: ComponentKey<*> = Key
            companion object Key : ComponentKey<CameraPeopleDetectionFilterEnabled>
    }

    data class CameraMotionDetectionEnabled(val enabled: Boolean) : Component(),
        ComponentKey<CameraMotionDetectionEnabled> {
            override val key: ComponentKey<*> = Key
            companion object Key : ComponentKey<CameraMotionDetectionEnabled>
    }

    data class CameraMotionDetectionSensitivity(val level: MotionSensitivityLevel) : Component(),
        ComponentKey<CameraMotionDetectionSensitivity> {
            override val key: ComponentKey<*> = Key
            companion object Key : ComponentKey<CameraMotionDetectionSensitivity>
    }

    data class CameraMotionZoneEnabled(val enabled: Boolean) : Component(),
        ComponentKey<CameraMotionZoneEnabled> {
            override val key: ComponentKey<*> = Key
            companion object Key : ComponentKey<CameraMotionZoneEnabled>
    }

    data class CameraMotionZone(val zone: com.selrono.oneapp.domain.devices.camera.CameraMotionZone) : Component(),
        ComponentKey<CameraMotionZone> {
            /**
             * Fully qualified because the nested name CameraMotionZone shadows the camera
             * package's zone type it wraps.
             */
            override val key: ComponentKey<*> = Key
            companion object Key : ComponentKey<CameraMotionZone>
    }

    data class CameraNoiseDetectionEnabled(val enabled: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraNoiseDetectionEnabled>
    }

    data class CameraNoiseDetectionSensitivity(val level: NoiseSensitivityLevel) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraNoiseDetectionSensitivity>
    }

    // Camera Detection Scheduling
    data class CameraDetectionSchedule(val schedule: List<com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule>) : Component(),
        ComponentKey<CameraDetectionSchedule> {
            /**
             * The whole schedule list is replaced as one value, and an empty list is allowed by
             * the type. As with the filter classes, the class implements ComponentKey, but key
             * returns the companion Key.
             */
            override val key: Key = Key
            companion object Key : ComponentKey<CameraDetectionSchedule>
    }

    // Camera Playback
    data class CameraPlayback(val state: PlaybackState) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraPlayback>
    }

    // Camera Cloud Storage
    data class CameraCloudStorage(val enabled: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraCloudStorage>
    }

    // Camera Encrypt Key
    data class CameraEncryptKey(val encryptKey: String) : Component() {
            /**
             * Kept as an opaque String; nothing here parses or checks it.
             */
            override val key: Key = Key
            companion object Key : ComponentKey<CameraEncryptKey>
    }

    // Camera Notifications
    data class CameraNotifications(val enabled: Boolean) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<CameraNotifications>
    }

    data class HubLocation(val locationId: String) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<HubLocation>
    }

    /**
     * Like FirmwareRestrictions, this holds a Set of keys, so each kind appears at most once.
     */
    data class SettingsRestrictions(val restricted: Set<ComponentKey<*>>) : Component() {
            override val key: Key = Key
            companion object Key : ComponentKey<SettingsRestrictions>
    }

    /**
     * From here on, most thermostat payloads are fully qualified because each nested class reuses
     * the simple name of the model type it wraps.
     */
    data class FanSpeed(val speed: com.selrono.oneapp.domain.devices.model.FanSpeed): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<FanSpeed>
    }

    data class Temperature(val temperature: com.selrono.oneapp.domain.devices.model.Temperature): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<Temperature>
    }

    data class TemperatureUnit(val unit: com.selrono.oneapp.domain.devices.model.TemperatureUnit): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<TemperatureUnit>
    }

    data class TemperatureOffset(val offset: com.selrono.oneapp.domain.devices.model.TemperatureOffset): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<TemperatureOffset>
    }

    data class ThermostatMode(val mode: com.selrono.oneapp.domain.devices.model.ThermostatMode): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatMode>
    }

    data class FanMode(val mode: com.selrono.oneapp.domain.devices.model.FanMode): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<FanMode>
    }

    /**
     * Holds whole Device objects, and the list may be empty.
     */
    data class ThermostatSensors(val sensors: List<Device>): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSensors>
    }

    /**
     * A plain Int with no 0 to 100 check here.
     */
    data class Humidity(val percentage: Int) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<Humidity>
    }

    data class HumiditySettings(val settings: com.selrono.oneapp.domain.devices.model.HumiditySettings) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<HumiditySettings>
    }

    data class HumidityOffset(val offset: com.selrono.oneapp.domain.devices.model.HumidityOffset) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<HumidityOffset>
    }

    data class FanRunTime(val time: com.selrono.oneapp.domain.devices.model.FanRunTime) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<FanRunTime>
    }

    data class ThermostatWorkStatus(val status: com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatWorkStatus>
    }

    data class ThermostatHoldStatus(val status: com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatHoldStatus>
    }

    /**
     * Heat and cool setpoints are set together as one value. The constructor does not compare
     * them, so a heatSetpoint above coolSetpoint can be represented.
     */
    data class ThermostatSetpointAutoMode(val heatSetpoint: com.selrono.oneapp.domain.devices.model.Temperature, val coolSetpoint: com.selrono.oneapp.domain.devices.model.Temperature) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSetpointAutoMode>
    }


    data class ThermostatSetpointHeatMode(val setpoint: com.selrono.oneapp.domain.devices.model.Temperature) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSetpointHeatMode>
    }

    data class ThermostatSetpointCoolMode(val setpoint: com.selrono.oneapp.domain.devices.model.Temperature) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSetpointCoolMode>
    }


    /**
     * minimum and maximum are not checked against each other, so an inverted pair can be
     * represented.
     */
    data class ThermostatEcoModeSetting(val minimum: com.selrono.oneapp.domain.devices.model.Temperature, val maximum: com.selrono.oneapp.domain.devices.model.Temperature) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatEcoModeSetting>
    }

    data class FanRunStatus(val status: com.selrono.oneapp.domain.devices.model.FanRunStatus) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<FanRunStatus>
    }

    data class ThermostatSensorInUse(val isActive: Boolean) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSensorInUse>
    }

    data class ThermostatAutoModeDeadband(val temperature: com.selrono.oneapp.domain.devices.model.Temperature) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatAutoModeDeadband> {
            /**
             * A compile-time Float constant on the companion, reachable as
             * ThermostatAutoModeDeadband.DEFAULT_DEADBAND. It is a plain Float while the payload
             * is a Temperature, so using it as a value means building a Temperature from it.
             */
            const val DEFAULT_DEADBAND = 3.0f
        }
    }

    data class ThermostatEarlyOn(val enabled: Boolean) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatEarlyOn>
    }

    data class ThermostatLock(val enabled: Boolean) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatLock>
    }

    /**
     * Unlike the other thermostat payloads, this type comes from the thermostat package rather
     * than the devices model package.
     */
    data class ThermostatSystemType(val systemType: com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType): Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSystemType>
    }

    /**
     * The pin is an opaque String with no length or digit check here.
     */
    data class ThermostatSensorPinCode(val pin: String) : Component() {
        override val key: Key = Key
        companion object Key : ComponentKey<ThermostatSensorPinCode>
    }

    /**
     * Every subclass must override this. An override may narrow the type to its own key, since
     * Kotlin allows a val override to return a subtype. Because each subclass sets key in its own
     * body, after the base constructor has run, the base must not read key during construction.
     */
    abstract val key: ComponentKey<*>
}
