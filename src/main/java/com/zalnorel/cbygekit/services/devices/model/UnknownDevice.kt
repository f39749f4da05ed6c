/*
 * Stores a device that has no dedicated model as a row in the unknown-devices table. Its raw JSON
 * is kept next to a few fields that can be queried.
 */
package com.zalnorel.cbygekit.services.devices.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.services.locations.LocationId

@Entity(tableName = "unknown-devices")
data class UnknownDevice(
    @PrimaryKey val cloudId: Long,
    val deviceTypeValue: Int,
    val mac: String?,
    val displayName: String?,
    @ColumnInfo(index = true) val locationId: LocationId,
    val json: String
) : HasId<Long> {

    /**
     * The primary key cloudId also serves as the HasId id, so the generic DAO and repository look
     * rows up by it.
     */
    override val id: Long
        get() = cloudId

}
