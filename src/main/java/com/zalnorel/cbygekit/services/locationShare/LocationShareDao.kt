/*
 * Provides Room-generated access to the share table, implementing the BaseDao contract with String
 * ids and adding bulk deletion by id and lookup by invite code.
 */
package com.zalnorel.cbygekit.services.locationShare

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalnorel.cbygekit.foundation.db.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LocationShareDao : BaseDao<String, LocationShare> {
    @Query("SELECT * FROM share WHERE id = :id")
    abstract override fun observe(id: String): Flow<LocationShare?>

    @Query("SELECT * FROM share WHERE id = :id")
    abstract override fun get(id: String): LocationShare?

    @Query("SELECT * FROM share")
    abstract override fun getAll(): List<LocationShare>

    /**
     * Newest expiry comes first, and Room emits the sorted list again whenever the share table
     * changes.
     */
    @Query("SELECT * FROM share ORDER BY expire_date DESC")
    abstract override fun observeAll(): Flow<List<LocationShare>>

    /**
     * REPLACE makes this an upsert: a row with the same primary key is removed before the new one
     * is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun replace(model: LocationShare)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun replace(models: List<LocationShare>)

    @Delete
    abstract override fun delete(model: LocationShare)

    /**
     * Runs one statement, and ids that match no row are skipped.
     */
    @Query("DELETE FROM share WHERE id IN (:ids)")
    abstract fun deleteIds(ids: List<String>)

    @Query("DELETE FROM share")
    abstract override fun deleteAll()

    /**
     * Returns null when no row has this code.
     */
    @Query("SELECT * FROM share WHERE code = :inviteCode")
    abstract fun getByInviteCode(inviteCode: String): LocationShare?
}
