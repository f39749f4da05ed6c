package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.model.DataFetchState
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * getLocation and getLocationByMeshName return null when nothing matches, while operations that
 * can fail report it as a Result carrying GEError. fetch has two overloads: the one without
 * arguments refreshes the whole set, the other refreshes one location. observeDataFetchState is a
 * StateFlow, so a new collector gets the current state at once. observeLocation emits non-null
 * models, unlike getLocation. delete and addDevice yield Unit on success, while create, rename and
 * clearLTK yield the resulting location.
 */
interface LocationService {
    /**
     * Observes the current data fetch state.
     */
    fun observeDataFetchState(): StateFlow<DataFetchState>

    /**
     * Observes all locations.
     */
    fun observeLocations(): Flow<List<LocationModel>>

    /**
     * Returns an observable that emits the location with the given [locationId].
     * @param locationId The unique identifier of the location.
     */
    fun observeLocation(locationId: LocationId): Flow<LocationModel>

    /**
     * Gets the set of locations as a list.
     */
    suspend fun getLocations(): List<LocationModel>

    /**
     * Create a location from the given [name].
     * @param name the name of the location.
     * @return The location that was created.
     */
    suspend fun create(name: String): Result<LocationModel, GEError>

    /**
     * Gets a location associated with a given [locationId].
     * @param locationId The unique identifier of the location.
     * @return The location.
     */
    suspend fun getLocation(locationId: LocationId): LocationModel?

    /**
     * Gets a location associated with a given [meshName].
     * @param meshName The mesh name of the location.
     * @return The location.
     */
    suspend fun getLocationByMeshName(meshName: String): LocationModel?

    /**
     * Refreshes the set of locations.
     */
    suspend fun fetch(): Result<List<LocationModel>, GEError>

    /**
     * Refreshes the location with the given [locationId].
     */
    suspend fun fetch(locationId: LocationId): Result<LocationModel, GEError>

    /**
     * Renames the location with the given id to newName
     * @param id The unique identifier for the location
     * @param newName The new name for the location
     */
    suspend fun rename(id: LocationId, newName: String): Result<LocationModel, GEError>

    /**
     * Deletes the location with the given id
     * @param id The unique identifier for the location
     */
    suspend fun delete(id: LocationId): Result<Unit, GEError>

    /**
     * Clears the LTK associated with a location.
     * @param id The unique identifier for the location.
     * @return A result indicating success or failure.
     */
    suspend fun clearLTK(id: LocationId): Result<LocationModel, GEError>

    /**
     * Add a device to a location.
     * @param id The unique identifier for the location.
     * @param device The model of the device to add.
     * @return A result indicating success or failure.
     */
    suspend fun addDevice(id: LocationId, device: DeviceModel) : Result<Unit, GEError>
}
