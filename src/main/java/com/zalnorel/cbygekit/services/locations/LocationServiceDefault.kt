/*
 * Keeps the local store of locations in step with the cloud and carries out location edits there.
 * init must be called before anything happens on its own: it starts collectors in this class's
 * scope that fetch on sign-in, on subscription events and on property events. Every write to the
 * store goes through an OperationManager transaction, whether from a full fetch, a single fetch,
 * create, rename, delete, clearLTK or addDevice. Edits send their HTTP request first and write
 * locally only once it succeeds, so a failed request leaves the store unchanged. dataFetchState is
 * the one piece of mutable state that the collectors and the full fetch share.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.RandomValuesProvider
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.DownloadTask
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.model.DataFetchState
import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.DeviceSubscriptionNotification
import com.zalnorel.cbygekit.foundation.xlink.NotificationType
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.services.user.UserServiceDelegate
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.retry.retryResult
import io.ktor.http.HttpMethod
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Locations are the user's subscribed cloud devices whose product is a location product; each
 * keeps its groups, devices, scenes and schedules in its extended-properties JSON. Fetches parse
 * those properties against the stored snapshot and write the changes through OperationManager.
 */
internal class LocationServiceDefault(
    private val httpController: HttpController,
    private val userService: UserService,
    private val xlinkEventManager: XlinkEventManager,
    val locationRepository: LocationRepository,
    private val deviceRepository: DeviceRepository,
    private val operationManager: OperationManager,
    private val userServiceDelegate: UserServiceDelegate,
    private val randomValues: RandomValuesProvider,
) : LocationService, HubLocationService {

    /**
     * Runs on Dispatchers.Default. Nothing in this class cancels it, so the collectors started by
     * init last as long as the scope does.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Starts at NONE and becomes READY only after a full fetch succeeds. It goes back to NONE
     * whenever the user state reports no user. Fetching a single location never changes it.
     */
    private val dataFetchState = MutableStateFlow(DataFetchState.NONE)

    /**
     * Fetches on each sign-in and forgets the fetch state when no user is left. Subscription
     * events refetch all locations; a property event refetches the location it names.
     */
    fun init() {
        // distinctUntilChanged together with filter passes only a change to signed-in. For
        // example, the emissions false, true, true, false, true start two fetches. Each fetch is
        // launched separately, so a slow retry does not hold up the collection of later states.
        SignedInFlow(userServiceDelegate.observeUserState())
            .distinctUntilChanged()
            .filter { it }
            .onEach { coroutineScope.launch { fetchWithRetry() } }
            .launchIn(coroutineScope)

        // Collected apart from the sign-in flow, so the state is reset even while a fetch launched
        // earlier is still running.
        userServiceDelegate.observeUserState()
            .filter(::isNoUser)
            .onEach { dataFetchState.value = DataFetchState.NONE }
            .launchIn(coroutineScope)

        // Each event is handled inside onEach, so a fetch here suspends collection until it
        // returns and later events queue up behind it. The fetch results are discarded. Any other
        // event type is ignored.
        xlinkEventManager.events
            .onEach { event ->
                when {
                    event is DeviceSubscriptionNotification -> fetch()
                    // The location is looked up locally first. A property change on a device that
                    // is not a stored location therefore triggers no request.
                    event is DeviceChangeNotification && event.type == NotificationType.PROP ->
                        getLocation(LocationId(event.xDeviceId))?.let { fetch(it.id) }
                }
            }
            .launchIn(coroutineScope)
    }

    override fun observeDataFetchState(): StateFlow<DataFetchState> = dataFetchState

    /**
     * Every emitted list is also passed to the list overload of observeLocations before it reaches
     * the collector.
     */
    override fun observeLocations(): Flow<List<LocationModel>> =
        locationRepository.observeAll().onEach { observeLocations(it) }

    /**
     * filterNotNull skips emissions while the location is missing. After a deletion the flow
     * therefore just stops emitting; it does not complete.
     */
    override fun observeLocation(locationId: LocationId): Flow<LocationModel> =
        locationRepository.observe(locationId).filterNotNull()

    override suspend fun getLocations(): List<LocationModel> =
        locationRepository.getAll().also { trace.d(getLocationsLog(it)) }

    override suspend fun getLocation(locationId: LocationId): LocationModel? =
        locationRepository.get(locationId).also { trace.d(getLocationLog(locationId, it)) }

    override suspend fun getLocationByMeshName(meshName: String): LocationModel? =
        locationRepository.getByMeshName(meshName).also { trace.d(getLocationByMeshNameLog(meshName, it)) }

    /**
     * Reads the subscribed devices, then the properties of each location among them, and stores
     * the whole set: locations no longer listed are removed, the other devices are kept as Wi-Fi
     * devices. The reads run under the transaction lock, so no change made meanwhile is undone by
     * older cloud data.
     */
    override suspend fun fetch(): Result<List<LocationModel>, GEError> {
        // Needed because the transaction's value is the StorageChangeRecord; the map at the end
        // swaps it for this list. It stays empty when the transaction fails.
        var fetched: List<LocationModel> = emptyList()
        val result = operationManager.storageTransaction { snapshot ->
            fetchRemotes().andThen { remotes ->
                val (locationRemotes, wifiRemotes) = remotes.partition { it.isLocation }
                val records = ArrayList<LocationChangeRecord>()
                // The properties are requested one location at a time. The first Err is returned
                // from the block as it stands and no change record is built. For example, with
                // three locations, a failure on the second means the third is never requested.
                for (remote in locationRemotes) {
                    when (val properties = fetchExtendedProperties(LocationId(remote.id), remote.productId)) {
                        is Ok -> {
                            val location = remote.toLocationModel(properties.value)
                            // The stored snapshot of that id is the baseline, and it is null for a
                            // location seen for the first time.
                            records += parseResponseToLocationData(location, properties.value, snapshot.locationSnapshots[location.id])
                        }
                        is Err -> return@andThen properties
                    }
                }
                // Taken from the records before the removal records are appended, so the returned
                // list holds only the fetched locations, in cloud order.
                fetched = records.map { it.location.value }
                val fetchedIds = fetched.map { it.id }.toSet()
                // Each stored snapshot whose location is missing from the fetch becomes a removal
                // record. Snapshots with no location are skipped.
                records += snapshot.locationSnapshots.values
                    .filter { it.location != null && it.location.id !in fetchedIds }
                    .map { removedRecord(it) }
                Ok(StorageChangeRecord(records, wifiRemotes.toWifiDeviceModels(snapshot)))
            }
        }.map { fetched }
        trace.d(fetchListLog(result))
        // A failed fetch leaves the previous state in place, for example READY stays READY.
        return result.onSuccess { dataFetchState.value = DataFetchState.READY }
    }

    /**
     * Downloads the whole subscription list to find this one id. It fails with LocationNotFound if
     * the id is absent or the device is not a location product.
     */
    override suspend fun fetch(locationId: LocationId): Result<LocationModel, GEError> {
        var fetched: LocationModel? = null
        val result = operationManager.locationTransaction(locationId) { _, previous ->
            fetchRemotes().andThen { remotes ->
                val remote = remotes.find { it.id == locationId.value && it.isLocation }
                    ?: return@andThen Err(GEError(GEErrorCode.LocationNotFound))
                fetchExtendedProperties(locationId, remote.productId).map { properties ->
                    val location = remote.toLocationModel(properties)
                    fetched = location
                    parseResponseToLocationData(location, properties, previous)
                }
            }
        }.map { requireNotNull(fetched) }
        trace.d(fetchResultLog(locationId, result))
        return result
    }

    /**
     * Subscribes a new location device under a random mesh name (a new one when the cloud
     * reports a MAC conflict), writes its first properties and stores it.
     */
    override suspend fun create(name: String): Result<LocationModel, GEError> {
        // Without a fetched user, the call returns before any request is sent.
        val user = userService.fetchedUser() ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        return retryResult({ retryOnMacConflict(this) }) {
            subscribeLocation(name, user.id, httpController)
        }.andThen { subscribed ->
            val properties = LocationProperties(user = user, now = LocalDateTime.now(randomValues.clock).toString())
            // Once the first properties are uploaded, the single-location fetch stores the
            // location and produces the returned model, and any error it returns becomes create's
            // result.
            updateExtendedProperties(subscribed.productId, subscribed.deviceId, properties)
                .andThen { fetch(LocationId(subscribed.deviceId)) }
        }
    }

    /**
     * The mac field carries the random mesh name derived from the location name. The product id is
     * fixed and the access key is a fresh random password.
     */
    internal fun locationSubscribeRequest(name: String): LocationSubscribeRequest =
        LocationSubscribeRequest(
            name = name,
            mac = randomValues.randomMeshName(name),
            productId = DeviceType.CLifeA19GenIStandalone.otaProductId,
            accessKey = randomValues.randomPassword(),
        )

    override suspend fun rename(id: LocationId, newName: String): Result<LocationModel, GEError> {
        // The product id for the URL is read from the stored location, so a location that has not
        // been fetched yet cannot be renamed.
        val location = getLocation(id) ?: return Err(GEError(GEErrorCode.LocationNotFound))
        val task = UploadTask(
            Cloud.Locations.deviceUrl(location.productId, id.value),
            LocationRenameRequest(newName),
            HttpMethod.Put,
            LocationRenameResponse.serializer(),
        )
        return httpController.sendTask(task).mapHttpErrorToGEError().andThen { response ->
            val renamed = location.copy(name = response.name)
            operationManager.locationTransaction(id) { _, _ ->
                Ok(LocationChangeRecord(location = Change(renamed, ChangeType.MODIFIED)))
            }.map { renamed }
        }
    }

    /**
     * Unsubscribes the user from the location, then removes it and everything in it locally.
     */
    override suspend fun delete(id: LocationId): Result<Unit, GEError> {
        // A missing user id gives UserNotAuthenticated. A non-numeric id makes toInt throw
        // NumberFormatException.
        val userId = userServiceDelegate.userId?.toInt() ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val task = UploadTask(Cloud.Locations.unsubscribeUrl(userId), LocationDeleteRequest(id.value), HttpMethod.Post, Response.none)
        // The local removal runs only after the cloud unsubscribe succeeds. If the location is
        // already missing locally, the result is LocationNotFound even though the cloud call
        // succeeded. The final map drops the value and keeps only success or error.
        return httpController.sendTask(task).mapHttpErrorToGEError().andThen {
            operationManager.locationTransaction(id) { snapshot, _ ->
                if (snapshot.location == null) Err(GEError(GEErrorCode.LocationNotFound)) else Ok(removedRecord(snapshot))
            }
        }.map { }
    }

    /**
     * Drops the long-term key from the location's system record in the cloud and stores the
     * result.
     */
    override suspend fun clearLTK(id: LocationId): Result<LocationModel, GEError> {
        val location = getLocation(id) ?: return Err(GEError(GEErrorCode.LocationNotFound))
        // This is a read-modify-write of the cloud properties: the current properties are
        // downloaded, ltk is cleared and the whole object is uploaded. If system is null it stays
        // null, and the rest of the properties are sent back as they were read.
        return fetchExtendedProperties(id, location.productId).andThen { properties ->
            updateExtendedProperties(location.productId, id.value, properties.copy(system = properties.system?.copy(ltk = null)))
        }.andThen { properties ->
            val updated = location.copy(system = location.system?.copy(ltk = null))
            operationManager.locationTransaction(id) { _, previous ->
                Ok(parseResponseToLocationData(updated, properties, previous))
            }.map { updated }
        }
    }

    override suspend fun addDevice(id: LocationId, device: DeviceModel): Result<Unit, GEError> =
        operationManager.transaction(id) { it.insertDevice(device) }

    override suspend fun fetchExtendedProperties(locationId: LocationId, productId: String): Result<LocationProperties, GEError> {
        val task = DownloadTask(Cloud.Locations.extendedPropertiesUrl(productId, locationId.value), LocationProperties.serializer())
        return httpController.sendTask(task).mapHttpErrorToGEError()
    }

    override suspend fun updateExtendedProperties(productId: String, locationId: Int, properties: LocationProperties): Result<LocationProperties, GEError> {
        val task = UploadTask(Cloud.Locations.extendedPropertiesUrl(productId, locationId), properties, HttpMethod.Post, LocationProperties.serializer())
        return httpController.sendTask(task).mapHttpErrorToGEError()
    }

    private suspend fun fetchRemotes(): Result<List<LocationRemote>, GEError> {
        // userId is used as it stands here, while delete converts it to Int.
        val userId = userServiceDelegate.userId ?: return Err(GEError(GEErrorCode.UserNotAuthenticated))
        val task = DownloadTask(Cloud.Locations.fetchUrl(userId), LocationRemoteResponse.serializer())
        return httpController.sendTask(task).mapHttpErrorToGEError().map { it.list }
    }

    /**
     * The location and every item of its snapshot, all marked REMOVED.
     */
    private fun removedRecord(snapshot: com.zalnorel.cbygekit.foundation.db.LocationSnapshot): LocationChangeRecord {
        // Every caller passes a snapshot that has a location. fetch filters out those without one,
        // and delete returns LocationNotFound before calling.
        val location = requireNotNull(snapshot.location)
        // Parsing against empty properties marks every snapshot item as removed. The location
        // change is then replaced so that it reads REMOVED as well.
        return parseResponseToLocationData(location, LocationProperties(), snapshot)
            .copy(location = Change(location, ChangeType.REMOVED))
    }

    companion object {
        val log: Logger = Logging.getLogger("LocationService")
        /**
         * Gets the same logger name as log. Unlike the scene service's trace, it is fixed when the
         * class loads.
         */
        val trace: Logger = Logging.getLogger("LocationService")
    }
}
