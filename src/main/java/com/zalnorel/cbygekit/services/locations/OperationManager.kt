/*
 * Serializes all writes to location and storage data behind one Mutex. Each transaction loads a
 * snapshot from the write DAO, lets a caller block work on it, and persists the resulting change
 * record through the same DAO only when the result is Ok. The generic transaction also posts the
 * changed location properties to the cloud and builds the change record from the server's reply. A
 * missing location, an unauthenticated user or a failed upload therefore becomes an Err, and
 * nothing is inserted. tearDown takes the same lock, so it cannot interleave with a running
 * transaction.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.db.StorageSnapshot
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.DownloadTask
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.UnknownDeviceRepository
import com.zalnorel.cbygekit.services.groups.GroupRepository
import com.zalnorel.cbygekit.services.groups.SubgroupRepository
import com.zalnorel.cbygekit.services.scenes.SceneRepository
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess
import io.ktor.http.HttpMethod
import java.util.Objects
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OperationManager(
    private val locationRepository: LocationRepository,
    private val groupRepository: GroupRepository,
    private val subgroupRepository: SubgroupRepository,
    private val deviceRepository: DeviceRepository,
    private val unknownDeviceRepository: UnknownDeviceRepository,
    private val sceneRepository: SceneRepository,
    private val standaloneDeviceRepository: StandaloneDeviceRepository,
    val writeDao: WriteDao,
    private val wifiDeviceRepository: WifiDeviceRepository,
    private val userService: UserService,
    private val httpController: HttpController,
) {
    private companion object {
        private val log = Logging.getLogger("OperationManager")
    }

    /**
     * One lock is shared by every transaction and by tearDown. A kotlinx Mutex is not reentrant,
     * so a block that starts another transaction on this manager would suspend forever.
     */
    val lock = Mutex()
    /**
     * This bundle of repositories is passed to every DAO call, and tearDown walks its repositories
     * list to clear their caches.
     */
    val writeDaoDependencies = WriteDao.Dependencies(
        locationRepository,
        groupRepository,
        subgroupRepository,
        deviceRepository,
        sceneRepository,
        standaloneDeviceRepository,
        unknownDeviceRepository,
        wifiDeviceRepository,
    )

    suspend fun <T> transaction(
        id: LocationId,
        block: suspend (LocationSnapshot) -> T
    ): Result<T, GEError> {
        // The block's value is kept outside withLock because the lock body yields the change
        // record, not T. It stays null if the block throws.
        var blockResult: T? = null
        val result = this.lock.withLock {
            val snapshot = this.writeDao.getLocationSnapshot(
                id,
                writeDaoDependencies,
            )
            // The copy is taken before the block runs, so updateLocationProperties can compare the
            // mutated snapshot against the original state.
            val previousSnapshot = snapshot.deepCopy()
            // A GEError thrown by the block or the property update becomes an Err result
            val changeResult: Result<LocationChangeRecord, GEError> = try {
                blockResult = block(snapshot)
                this.updateLocationProperties(
                    id,
                    snapshot,
                    previousSnapshot,
                )
            } catch (e: GEError) {
                Err(e)
            }
            // The insert happens only on Ok. On Err the database is untouched, even though the
            // in-memory snapshot may already have been changed by the block.
            changeResult.onSuccess {
                this.writeDao.insert(
                    it,
                    writeDaoDependencies,
                )
            }
        }
        // Ok is reached only after the block has returned, so blockResult was assigned. If T is
        // nullable and the block returned null, requireNonNull throws a NullPointerException.
        return when (result) {
            is Err<GEError> -> result
            is Ok<LocationChangeRecord> -> {
                Ok(Objects.requireNonNull<T>(blockResult, "result is null, should not happen"))
            }
        }
    }

    /**
     * Here the caller builds the change record itself from the current and pre-change snapshots,
     * and no cloud request is made. The return inside the inline withLock exits the function, and
     * the lock is still released.
     */
    suspend inline fun locationTransaction(
        id: LocationId,
        block: (LocationSnapshot, LocationSnapshot) -> Result<LocationChangeRecord, GEError>
    ): Result<LocationChangeRecord, GEError> {
        this.lock.withLock {
            val snapshot = this.writeDao.getLocationSnapshot(
                id,
                writeDaoDependencies,
            )
            val previousSnapshot = snapshot.deepCopy()
            return block(snapshot, previousSnapshot).onSuccess {
                this.writeDao.insert(
                    it,
                    writeDaoDependencies,
                )
            }
        }
    }

    /**
     * This uses the same locking and insert but loads no snapshot, so the block must gather
     * whatever data it needs itself.
     */
    suspend inline fun locationTransaction(
        block: () -> Result<LocationChangeRecord, GEError>
    ): Result<LocationChangeRecord, GEError> {
        this.lock.withLock {
            return block().onSuccess { this.writeDao.insert(it, writeDaoDependencies) }
        }
    }

    /**
     * This is the storage-level counterpart. It loads the whole storage snapshot and inserts a
     * StorageChangeRecord on success.
     */
    suspend inline fun storageTransaction(
        block: (StorageSnapshot) -> Result<StorageChangeRecord, GEError>
    ): Result<StorageChangeRecord, GEError> {
        this.lock.withLock {
            val snapshot = this.writeDao.getStorageSnapshot(this.writeDaoDependencies)
            return block(snapshot).onSuccess {
                this.writeDao.insert(it, writeDaoDependencies)
            }
        }
    }

    /**
     * Persisted state is torn down first, then every repository cache is cleared, all under the
     * lock so no transaction sees a half-cleared state.
     */
    suspend fun tearDown() {
        this.lock.withLock {
            log.i("Tear down")
            writeDao.tearDown(
                writeDaoDependencies,
            )
            for (repository in writeDaoDependencies.repositories) {
                repository.clearCache()
            }
        }
    }

    private suspend fun updateLocationProperties(
        locationId: LocationId,
        snapshot: LocationSnapshot,
        previousSnapshot: LocationSnapshot
    ): Result<LocationChangeRecord, GEError> {
        // Checks run in order: the location must exist locally, then a user must have been
        // fetched. Either failure returns Err before any network request.
        val location = this.locationRepository.get(locationId)
            ?: return Err(GEError(GEErrorCode.LocationNotFound))
        if (this.userService.fetchedUser() == null) {
            log.e { "User not authenticated." }
            return Err(GEError(GEErrorCode.UserNotAuthenticated))
        }
        // The properties derived from the mutated snapshot are sent. The server's returned
        // properties, not the local ones, are passed to parseResponseToLocationData together with
        // both snapshots.
        return this.updateExtendedProperties(
            location.productId,
            location.id.value,
            snapshot.toLocationProperties(location),
        )
            .map {
                return@map parseResponseToLocationData(
                    location,
                    it,
                    previousSnapshot,
                    storedSnapshot = snapshot,
                )
            }
    }

    private suspend fun fetchExtendedProperties(
        locationId: LocationId,
        productId: String,
    ): Result<LocationProperties, GEError> {
        val url = Cloud.Locations.extendedPropertiesUrl(
            productId,
            locationId.value,
        )
        val task = DownloadTask(url, LocationProperties.serializer())
        return this.httpController.sendTask(task)
            .mapHttpErrorToGEError()
    }

    private suspend fun updateExtendedProperties(
        productId: String,
        locationId: Int,
        locationProperties: LocationProperties
    ): Result<LocationProperties, GEError> {
        val url = Cloud.Locations.extendedPropertiesUrl(
            productId,
            locationId,
        )
        // This posts to the same extended-properties URL and decodes the reply with the
        // LocationProperties serializer. HTTP failures are mapped to GEError below.
        val task = UploadTask(
            url,
            locationProperties,
            HttpMethod.Post,
            LocationProperties.serializer(),
        )
        return this.httpController.sendTask(task)
            .mapHttpErrorToGEError()
    }
}
