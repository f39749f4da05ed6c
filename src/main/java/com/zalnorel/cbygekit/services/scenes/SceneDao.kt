/*
 * Room access to stored scenes, where a scene is identified by id, index and location together.
 * The base DAO's single-key get and observe are routed to protected queries that match all three
 * columns. Writes overwrite on conflict, and reads can cover all scenes or one location.
 */
package com.zalnorel.cbygekit.services.scenes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalnorel.cbygekit.foundation.db.BaseDao
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SceneDao : BaseDao<SceneId, SceneModel> {
    /**
     * Splits the composite SceneId into its three columns; all must match, so the same id and
     * index under another location is a different scene.
     */
    override fun get(sceneId: SceneId) = get(sceneId = sceneId.id, sceneIndex = sceneId.index, locationId = sceneId.locationId)

    override fun observe(id: SceneId) = observe(sceneId = id.id, sceneIndex = id.index, locationId = id.locationId)

    @Query("SELECT * FROM scenes")
    abstract override fun getAll(): List<SceneModel>

    @Query("SELECT * FROM scenes")
    abstract override fun observeAll(): Flow<List<SceneModel>>

    @Query("SELECT * FROM scenes WHERE locationId = :id")
    abstract fun getForLocation(id: LocationId): List<SceneModel>

    @Query("SELECT * FROM scenes WHERE locationId = :id")
    abstract fun observeForLocation(id: LocationId): Flow<List<SceneModel>>

    @Query("SELECT * FROM scenes WHERE sceneId = :sceneId AND sceneIndex = :sceneIndex AND locationId = :locationId")
    protected abstract fun get(sceneId: Int, sceneIndex: Int, locationId: LocationId): SceneModel?

    @Query("SELECT * FROM scenes WHERE sceneId = :sceneId AND sceneIndex = :sceneIndex AND locationId = :locationId")
    protected abstract fun observe(sceneId: Int, sceneIndex: Int, locationId: LocationId): Flow<SceneModel>

    /**
     * REPLACE removes a conflicting row and inserts the new one, so this both inserts new scenes
     * and updates existing ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun replace(models: List<SceneModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun replace(model: SceneModel)

    @Delete
    abstract override fun delete(model: SceneModel)

    /**
     * Clears scenes for every location at once.
     */
    @Query("DELETE FROM scenes")
    abstract override fun deleteAll()
}
