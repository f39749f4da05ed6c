/*
 * Generic Room DAO contract for MODEL rows keyed by ID: Flow observers for live reads, blocking
 * getters, REPLACE inserts that overwrite a row on key conflict, and deletes.
 */
package com.zalnorel.cbygekit.foundation.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import kotlinx.coroutines.flow.Flow

interface BaseDao<in ID, MODEL> {

    fun observeAll(): Flow<List<MODEL>>

    fun observe(id: ID): Flow<MODEL?>

    fun getAll(): List<MODEL>

    fun get(id: ID): MODEL?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(model: MODEL)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(models: List<@JvmSuppressWildcards MODEL>)

    @Delete
    fun delete(model: MODEL)

    fun deleteAll()
}
