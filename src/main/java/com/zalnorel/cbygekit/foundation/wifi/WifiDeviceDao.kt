/*
 * Declares the storage contract for WifiDeviceModel records keyed by WifiDeviceId, restating each
 * BaseDao operation as abstract so a concrete subclass must supply it.
 */
package com.zalnorel.cbygekit.foundation.wifi

import com.zalnorel.cbygekit.foundation.db.BaseDao
import kotlinx.coroutines.flow.Flow

abstract class WifiDeviceDao : BaseDao<WifiDeviceId, WifiDeviceModel> {

    abstract override fun getAll(): List<WifiDeviceModel>

    /**
     * observeAll and observe return a Flow to collect from a coroutine, while getAll and get read
     * once.
     */
    abstract override fun observeAll(): Flow<List<WifiDeviceModel>>

    abstract override fun get(id: WifiDeviceId): WifiDeviceModel?

    abstract override fun observe(id: WifiDeviceId): Flow<WifiDeviceModel?>

    abstract override fun replace(model: WifiDeviceModel)

    abstract override fun replace(models: List<WifiDeviceModel>)

    abstract override fun delete(model: WifiDeviceModel)

    abstract override fun deleteAll()

}
