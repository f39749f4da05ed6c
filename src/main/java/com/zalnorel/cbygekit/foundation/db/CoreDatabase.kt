/*
 * Declares the Room database that holds locations, devices, groups, scenes, location shares and
 * firmware data, with one DAO accessor for each area. Room generates the code behind the abstract
 * class and its DAO properties. Any column type SQLite can't hold goes through Converters.
 * buildDatabase opens the database by file name without migrations, so a schema version change
 * discards stored rows.
 */
package com.zalnorel.cbygekit.foundation.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceDao
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceDao
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceDao
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.UnknownDeviceDao
import com.zalnorel.cbygekit.services.devices.model.UnknownDevice
import com.zalnorel.cbygekit.services.firmware.db.DeviceFirmwareDao
import com.zalnorel.cbygekit.services.firmware.db.FirmwareUpdateDao
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareEntity
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.entity.FirmwareUpdateEntity
import com.zalnorel.cbygekit.services.groups.GroupDao
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupDao
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.locationShare.LocationShareDao
import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.zalnorel.cbygekit.services.locations.LocationDao
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.WriteDao
import com.zalnorel.cbygekit.services.scenes.SceneDao
import com.zalnorel.cbygekit.services.scenes.SceneModel

/**
 * A different name would open a separate, empty database file.
 */
private const val DB_NAME = "cbygekit.db"

/**
 * Must rise whenever an entity or the view changes shape. Because of the destructive fallback,
 * each rise wipes and recreates the tables on upgrade.
 */
private const val DB_VERSION = 19

/**
 * DeviceFirmwareUpdateEntity is a view, so it is computed from the stored tables and can't be
 * written to.
 */
@Database(
    entities = [
        LocationModel::class,
        DeviceModel::class,
        UnknownDevice::class,
        StandaloneDeviceModel::class,
        WifiDeviceModel::class,
        GroupModel::class,
        SubgroupModel::class,
        SceneModel::class,
        LocationShare::class,
        FirmwareUpdateEntity::class,
        DeviceFirmwareEntity::class,
    ],
    views = [DeviceFirmwareUpdateEntity::class],
    version = DB_VERSION,
)
/**
 * Registering Converters at database level makes them available to every entity, view and DAO
 * here.
 */
@TypeConverters(Converters::class)
abstract class CoreDatabase : RoomDatabase() {

    abstract val locationDao: LocationDao
    abstract val deviceDao: DeviceDao
    abstract val unknownDeviceDao: UnknownDeviceDao
    abstract val standaloneDeviceDao: StandaloneDeviceDao
    abstract val wifiDeviceDao: WifiDeviceDao
    abstract val groupDao: GroupDao
    abstract val subgroupDao: SubgroupDao
    abstract val sceneDao: SceneDao
    abstract val writeDao: WriteDao
    abstract val locationShareDao: LocationShareDao
    abstract val firmwareUpdateDao: FirmwareUpdateDao
    abstract val deviceFirmwareDao: DeviceFirmwareDao

    companion object {
        /**
         * Each call builds a new instance over the same file. With no migrations added, opening an
         * older on-disk version drops all its data.
         */
        fun buildDatabase(context: Context): CoreDatabase {
            return Room.databaseBuilder(context, CoreDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
