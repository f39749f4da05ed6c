/*
 * Defines storage access for location models: lookups by id or mesh name, observable flows, and a
 * replaceAll that swaps out the whole table.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.db.BaseDao
import kotlinx.coroutines.flow.Flow

abstract class LocationDao : BaseDao<LocationId, LocationModel> {
  abstract override fun get(id: LocationId): LocationModel?

  abstract fun getByMeshName(meshName: String): LocationModel?

  abstract override fun delete(model: LocationModel)

  /**
   * Deletes before inserting so that stored locations missing from models do not survive; an empty
   * list leaves the table empty.
   */
  open fun replaceAll(models: List<LocationModel>) {
    // Clear the location table.
    deleteAll()
    // Store all the fresh location models.
    replace(models)
  }

  abstract override fun replace(model: LocationModel)

  abstract override fun replace(models: List<LocationModel>)

  abstract override fun observe(id: LocationId): Flow<LocationModel?>

  abstract override fun observeAll(): Flow<List<LocationModel>>

  abstract override fun getAll(): List<LocationModel>

  abstract override fun deleteAll()
}
