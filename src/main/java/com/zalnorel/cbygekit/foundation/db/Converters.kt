/*
 * Maps domain types to Int, Long and String columns that Room can store, with one converter for
 * each direction. Id wrappers, enums and Instant become plain numbers or names. Schedules, paths,
 * location-share parts, motion settings and the device property map are stored as JSON text
 * through one shared json instance. The polymorphic module and the "classType" discriminator
 * decide how property objects are written, so earlier rows stay readable only while those settings
 * and the registered subclasses stay compatible. The nullable pairs pass null straight through
 * without touching JSON.
 */
package com.zalnorel.cbygekit.foundation.db

import androidx.room.TypeConverter

import com.zalnorel.cbygekit.foundation.http.JsonDefault
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.toMacAddressOrNull
import com.zalnorel.cbygekit.foundation.permission.UserRole
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.HardwareLoadTypeWrapper
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.product.SerialNumberWrapper
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModelList
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.zalnorel.cbygekit.services.locationShare.LocationShareState
import com.zalnorel.cbygekit.services.locations.AdminModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.SystemModel
import com.zalnorel.cbygekit.services.scenes.SceneActionModel
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.zalnorel.cbygekit.services.scenes.ScheduleModel

import java.time.Instant

import kotlin.reflect.KClass

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

class Converters {

    /**
     * Built from JsonDefault with these overrides. Every JSON converter below shares it, so
     * changing a setting changes both how text is written and how stored rows are read.
     */
    private val json = JsonDefault {
        // Lets maps with non-primitive keys be encoded as flat arrays of alternating keys and
        // values instead of failing at encode time.
        allowStructuredMapKeys = true
        // Polymorphic values carry their serial name in a "classType" field, and decoding looks
        // for that field name. Renaming it would leave existing rows without a readable type tag.
        classDiscriminator = "classType"
        serializersModule = SerializersModule {
            // Only subclasses registered here can be encoded or decoded as
            // DeviceSpecificProperties. A property type missing from this block makes
            // serialization throw in fromProperties or toProperties.
            polymorphic(DeviceSpecificProperties::class) {
                subclass(SwitchSettings::class, serializer())
                subclass(HardwareLoadTypeWrapper::class, serializer())
                subclass(SerialNumberWrapper::class, serializer())
                subclass(ThermostatSensorModelList::class, serializer())

                // Each HvacSystem variant is registered on its own, so it is tagged and later
                // keyed by its concrete class rather than by HvacSystem.
                subclass(HvacSystem.Conventional::class, serializer())
                subclass(HvacSystem.HeatPump::class, serializer())
            }
        }
    }

    @TypeConverter
    fun toLocationId(value: Int): LocationId {
        return LocationId(value)
    }

    @TypeConverter
    fun fromLocationId(id: LocationId): Int {
        return id.value
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a constant, so renaming a
     * UserRole constant makes older rows unreadable.
     */
    @TypeConverter
    fun toUserRole(value: String): UserRole {
        return UserRole.valueOf(value)
    }

    @TypeConverter
    fun fromUserRole(userRole: UserRole): String {
        return userRole.name
    }

    /**
     * The whole list goes into one column as a single JSON array, so changing the serialized shape
     * of SensorScheduleModel affects rows that are already written.
     */
    @TypeConverter
    fun toSensorSchedules(value: String): List<SensorScheduleModel> {
        return json.decodeFromString(value)
    }

    @TypeConverter
    fun fromSensorSchedules(list: List<SensorScheduleModel>): String {
        return json.encodeToString(list)
    }

    /**
     * toUShort keeps the low 16 bits. Values written by fromMeshAddress (0..65535) round-trip
     * exactly, while for example 70000 would read back as 4464.
     */
    @TypeConverter
    fun toMeshAddress(value: Int): MeshAddress {
        return MeshAddress(value.toUShort())
    }

    @TypeConverter
    fun fromMeshAddress(address: MeshAddress): Int {
        return address.address.toInt()
    }

    @TypeConverter
    fun toDevicePath(value: String): DevicePath {
        return json.decodeFromString(value)
    }

    @TypeConverter
    fun fromDevicePath(path: DevicePath): String {
        return json.encodeToString(path)
    }

    @TypeConverter
    fun toWifiDeviceId(value: Int): WifiDeviceId {
        return WifiDeviceId(value)
    }

    @TypeConverter
    fun fromWifiDeviceId(id: WifiDeviceId): Int {
        return id.value
    }

    @TypeConverter
    fun toSceneType(value: Int): SceneType {
        return SceneType.fromId(value)
    }

    @TypeConverter
    fun fromSceneType(type: SceneType): Int {
        return type.id
    }

    /**
     * A null column stays null without touching JSON, and decoding as SystemModel? also accepts
     * the stored text null.
     */
    @TypeConverter
    fun toSystemModel(value: String?): SystemModel? {
        return value?.let { json.decodeFromString<SystemModel?>(it) }
    }

    /**
     * Encodes with the non-null type after the null check, so a null model becomes SQL NULL rather
     * than JSON text.
     */
    @TypeConverter
    fun fromSystemModel(system: SystemModel?): String? {
        return system?.let { json.encodeToString<SystemModel>(it) }
    }

    /**
     * Same null handling as the SystemModel pair.
     */
    @TypeConverter
    fun toAdminModel(value: String?): AdminModel? {
        return value?.let { json.decodeFromString<AdminModel?>(it) }
    }

    @TypeConverter
    fun fromAdminModel(admin: AdminModel?): String? {
        return admin?.let { json.encodeToString<AdminModel>(it) }
    }

    @TypeConverter
    fun toMacAddress(value: String?): MacAddress? {
        return value?.toMacAddressOrNull()
    }

    @TypeConverter
    fun fromMacAddress(macAddress: MacAddress?): String? {
        return macAddress?.value
    }

    @TypeConverter
    fun fromSceneActions(actions: List<SceneActionModel>): String {
        return json.encodeToString(actions)
    }

    @TypeConverter
    fun toSceneActions(value: String): List<SceneActionModel> {
        return json.decodeFromString(value)
    }

    @TypeConverter
    fun fromLocation(location: LocationShare.Location): String {
        return json.encodeToString(location)
    }

    @TypeConverter
    fun toLocation(value: String): LocationShare.Location {
        return json.decodeFromString(value)
    }

    /**
     * Stored by constant name, so renaming a LocationShareState constant breaks the valueOf read
     * below for existing rows.
     */
    @TypeConverter
    fun fromLocationShareState(state: LocationShareState): String {
        return state.name
    }

    @TypeConverter
    fun toLocationShareState(value: String): LocationShareState {
        return LocationShareState.valueOf(value)
    }

    @TypeConverter
    fun toUser(value: String): LocationShare.User {
        return json.decodeFromString(value)
    }

    @TypeConverter
    fun fromUser(user: LocationShare.User): String {
        return json.encodeToString(user)
    }

    @TypeConverter
    fun toInstant(value: Long): Instant {
        return Instant.ofEpochMilli(value)
    }

    /**
     * Stored as epoch milliseconds, so sub-millisecond precision is dropped: 1000.0005 ms after
     * the epoch reads back as 1000 ms. toEpochMilli throws ArithmeticException for instants too
     * far from the epoch to fit in a Long.
     */
    @TypeConverter
    fun fromInstant(instant: Instant): Long {
        return instant.toEpochMilli()
    }

    /**
     * DeviceId text comes from its own decode and encodeToString pair, not the shared json, so
     * DeviceId alone sets this column's format.
     */
    @TypeConverter
    fun toDeviceId(value: String): DeviceId {
        return DeviceId.decode(value)
    }

    /**
     * Room picks a converter by its parameter and return types, so this overload and the
     * FirmwareVersion toString don't clash. The same holds for the two toInt methods.
     */
    @TypeConverter
    fun toString(deviceId: DeviceId): String {
        return deviceId.encodeToString()
    }

    @TypeConverter
    fun toStandaloneDeviceId(value: String): StandaloneDeviceId {
        return StandaloneDeviceId(value)
    }

    @TypeConverter
    fun fromDeviceId(id: StandaloneDeviceId): String {
        return id.id
    }

    /**
     * An Int with no matching DeviceType makes error throw IllegalStateException, which fails the
     * whole query instead of producing a row.
     */
    @TypeConverter
    fun toDeviceType(value: Int): DeviceType {
        return DeviceType.from(value) ?: error("Unknown device type $value")
    }

    @TypeConverter
    fun toInt(deviceType: DeviceType): Int {
        return deviceType.value
    }

    /**
     * Null versions pass through as null in both directions.
     */
    @TypeConverter
    fun toString(firmwareVersion: FirmwareVersion?): String? {
        return firmwareVersion?.encodeToString()
    }

    @TypeConverter
    fun toFirmwareVersion(value: String?): FirmwareVersion? {
        return value?.let { FirmwareVersion.decode(it) }
    }

    @TypeConverter
    fun toInt(firmwareVersion: FirmwareUpdateType): Int {
        return firmwareVersion.code
    }

    @TypeConverter
    fun toFirmwareUpdateType(value: Int): FirmwareUpdateType {
        return FirmwareUpdateType.byCode(value)
    }

    @TypeConverter
    fun fromMotionSensorSettings(settings: MotionSensorSettings): String {
        return json.encodeToString(settings)
    }

    @TypeConverter
    fun toMotionSensorSettings(value: String): MotionSensorSettings {
        return json.decodeFromString(value)
    }

    /**
     * Only the values are written, as a JSON array where each element is tagged with classType.
     * The map keys are dropped and rebuilt on read.
     */
    @TypeConverter
    fun fromProperties(
        properties: Map<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties>,
    ): String {
        return json.encodeToString(properties.values.toList())
    }

    /**
     * Keys come from the runtime class of each decoded value. For example [SwitchSettings,
     * HvacSystem.HeatPump] becomes a map keyed by SwitchSettings::class and
     * HvacSystem.HeatPump::class. If two elements share a class, associateBy keeps the last one.
     */
    @TypeConverter
    fun toProperties(value: String): Map<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties> {
        return json.decodeFromString<List<DeviceSpecificProperties>>(value).associateBy { it::class }
    }

    /**
     * Works like the SystemModel pair: null stays SQL NULL and anything else becomes JSON text.
     */
    @TypeConverter
    fun fromScheduleModel(model: ScheduleModel?): String? {
        return model?.let { json.encodeToString(it) }
    }

    @TypeConverter
    fun toScheduleModel(value: String?): ScheduleModel? {
        return value?.let { json.decodeFromString<ScheduleModel?>(it) }
    }
}
