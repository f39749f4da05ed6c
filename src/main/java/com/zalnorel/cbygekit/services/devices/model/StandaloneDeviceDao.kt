/*
 * Declares the stored operations for StandaloneDeviceModel records keyed by StandaloneDeviceId.
 * Each member restates a BaseDao member with these concrete types, and StandaloneDeviceRepository
 * receives an implementation through its constructor.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.db.BaseDao
import kotlinx.coroutines.flow.Flow

interface StandaloneDeviceDao : BaseDao<StandaloneDeviceId, StandaloneDeviceModel> {
    override fun delete(model: StandaloneDeviceModel)

    override fun deleteAll()

    /**
     * Unlike observe, this result is nullable, so callers must handle a missing model.
     */
    override fun get(id: StandaloneDeviceId): StandaloneDeviceModel?

    override fun getAll(): List<StandaloneDeviceModel>

    override fun observe(id: StandaloneDeviceId): Flow<StandaloneDeviceModel>

    override fun observeAll(): Flow<List<StandaloneDeviceModel>>

    override fun replace(model: StandaloneDeviceModel)

    override fun replace(models: List<StandaloneDeviceModel>)
}
