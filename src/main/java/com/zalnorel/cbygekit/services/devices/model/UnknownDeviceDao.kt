/*
 * Implements the generic BaseDao operations for the unknown-devices table with Room. Reads are
 * either one-shot lists or Flows that Room re-emits when the table changes. Writes overwrite any
 * row that has the same cloudId.
 */
package com.zalnorel.cbygekit.services.devices.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalnorel.cbygekit.foundation.db.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UnknownDeviceDao : BaseDao<Long, UnknownDevice> {

    @Query("SELECT * FROM `unknown-devices`")
    abstract override fun observeAll(): Flow<List<UnknownDevice>>

    @Query("SELECT * FROM `unknown-devices`")
    abstract override fun getAll(): List<UnknownDevice>

    /**
     * Because the filter is on the primary key, at most one row matches; the Flow emits null while
     * no row has this cloudId.
     */
    @Query("SELECT * FROM `unknown-devices` WHERE cloudId = :id LIMIT 1")
    abstract override fun observe(id: Long): Flow<UnknownDevice?>

    @Query("SELECT * FROM `unknown-devices` WHERE cloudId = :id LIMIT 1")
    abstract override fun get(id: Long): UnknownDevice?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun replace(model: UnknownDevice)

    /**
     * With REPLACE, a row whose cloudId already exists is overwritten instead of causing a
     * conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun replace(models: List<UnknownDevice>)

    @Delete
    abstract override fun delete(model: UnknownDevice)

    @Query("DELETE FROM `unknown-devices`")
    abstract override fun deleteAll()

}
