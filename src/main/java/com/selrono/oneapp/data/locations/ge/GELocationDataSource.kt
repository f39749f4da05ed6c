/*
 * Wraps the SDK's location, device and location-share services and turns their results into domain
 * types through the injected mappers; every public Result-returning call converts its Throwable
 * into a OneAppError through errorMapper, and observeAll rethrows its flow errors the same way.
 * String location ids go through toGELocationId before reaching the SDK. Guest, invitation and
 * user calls all work from the full share list, filtered by location or receiving user and by
 * PENDING or ACCEPT state, and then act on the matching share's code. Out-of-home status is
 * derived from the live connection info of every device at a location. The inner Flow classes
 * apply the same mapping or filtering to a flow supplied by the caller, each time it is collected.
 */
package com.selrono.oneapp.data.locations.ge

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.data.devices.ge.GEConnectionInfo
import com.selrono.oneapp.data.devices.ge.GEDeviceConnectionDataSource
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.domain.LocationNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.LocationUser
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.zalnorel.cbygekit.services.locationShare.LocationShare as LocationShareNetworkModel
import com.zalnorel.cbygekit.services.locationShare.LocationShareAuthority
import com.zalnorel.cbygekit.services.locationShare.LocationShareInviteCode
import com.zalnorel.cbygekit.services.locationShare.LocationShareMode
import com.zalnorel.cbygekit.services.locationShare.LocationShareService
import com.zalnorel.cbygekit.services.locationShare.LocationShareState
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationService
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GELocationDataSource @Inject constructor(
    private val locationService: LocationService,
    private val deviceService: DeviceService,
    private val locationShareService: LocationShareService,
    private val deviceConnectionDataSource: GEDeviceConnectionDataSource,
    private val locationMapper: GELocationToLocationMapper,
    internal val locationUserMapper: GELocationShareListToLocationUserListMapper,
    private val locationShareListMapper: GELocationShareListToLocationShareListMapper,
    private val errorMapper: GEErrorMapper,
) {

    /**
     * Goes through fetchInternal, which addGuest also uses; a successful model is mapped to a
     * domain Location, and a failure is converted by errorMapper.
     */
    suspend fun fetch(locationId: String): Result<Location, OneAppError> {
        return fetchInternal(locationId).map { locationMapper.map(it) }.mapError { errorMapper.map(it) }
    }

    suspend fun fetchAll(): Result<List<Location>, OneAppError> {
        // Every model in the fetched list is mapped one by one, so an empty list gives an empty
        // list, while a failed fetch becomes a single OneAppError.
        return locationService.fetch().map { it.map { geLocationModel -> locationMapper.map(geLocationModel) } }.mapError { errorMapper.map(it) }
    }

    suspend fun create(name: String): Result<Location, OneAppError> {
        return locationService.create(name).map { locationMapper.map(it) }.mapError { errorMapper.map(it) }
    }

    suspend fun rename(locationId: String, name: String): Result<Unit, OneAppError> {
        // Whatever the service returns on success is discarded by map { }, leaving Unit.
        return locationService.rename(locationId.toGELocationId(), name).map { }.mapError { errorMapper.map(it) }
    }

    suspend fun renameDevice(locationId: String, device: DeviceModel, name: String): Result<Unit, OneAppError> {
        // The device is addressed by the location id and its own id, and the success value is
        // reduced to Unit.
        return deviceService.renameDevice(locationId.toGELocationId(), device.id, name).map { }.mapError { errorMapper.map(it) }
    }

    suspend fun delete(locationId: String): Result<Unit, OneAppError> {
        // There is no map step because the service result already carries Unit, so only the error
        // side is converted.
        return locationService.delete(locationId.toGELocationId()).mapError { errorMapper.map(it) }
    }

    fun observe(locationId: String): Flow<Location> {
        // filterNotNull drops null emissions, so this flow stays silent while no location model is
        // available; LocationFlow is the variant that passes null on.
        return locationService.observeLocation((locationId.toGELocationId())).filterNotNull().map {
            locationMapper.map(it)
        }
    }

    /**
     * Same source as observe, but it keeps the SDK model, which observePermissions wraps.
     */
    private fun observeInternal(locationId: String): Flow<LocationModel> {
        return locationService.observeLocation(locationId.toGELocationId()).filterNotNull()
    }

    /**
     * An upstream failure is converted by errorMapper.map and thrown again, so collectors receive
     * the mapped error as the exception.
     */
    fun observeAll(): Flow<List<Location>> {
        return locationService.observeLocations().map { list ->
            list.map { locationMapper.map(it) }
        }.catch { throw errorMapper.map(it) }
    }

    /**
     * Keeps the SDK model and the raw Throwable so that callers in this class can chain further
     * SDK calls before any mapping.
     */
    internal suspend fun fetchInternal(locationId: String): Result<LocationModel, Throwable> {
        return locationService.fetch(locationId.toGELocationId())
    }

    private fun filterLocations(locationId: String, locations: List<LocationModel>): Result<LocationModel, LocationNotFound> {
        return locations.firstOrNull { it.id.toString() == locationId }?.let { Ok(it) } ?: Err(LocationNotFound())
    }

    /**
     * distinctBy collapses users that share an id, for example one user with more than one pending
     * or accepted share, and keeps the first one in mapper order.
     */
    fun observeUsers(locationId: String): Flow<List<LocationUser>> {
        return observeLocationShareInternal(locationId)
            .map { locationShares -> locationUserMapper.map(locationShares) }
            .map { users -> users.distinctBy { it.id } }
    }

    /**
     * Emits null whenever the user has no pending or accepted share at the location, for example
     * after removeGuest cancels it.
     */
    fun observeUser(locationId: String, userId: String): Flow<LocationUser?> {
        return observeUsers(locationId).map { usersList ->
            usersList.firstOrNull { it.id == userId }
        }
    }

    /**
     * Returns the [ZoneId] for the specified [locationId]. Returns null if the location cannot be found.
     */
    suspend fun getLocationTimeZone(locationId: String): ZoneId? {
        return locationService.getLocation(locationId.toGELocationId())?.system?.timeZone
    }

    fun observeAllLocationShares(userId: String): Flow<List<com.selrono.oneapp.domain.locations.LocationShare>> {
        // On each emission, only shares whose receiving user id, compared as a string, equals
        // userId and whose state is PENDING or ACCEPT are kept before mapping.
        return observeAllLocationShareInternal().map { list ->
            locationShareListMapper.map(list.filter { locationShare ->
                (locationShare.toUser.id.toString() == userId && (locationShare.state == LocationShareState.PENDING || locationShare.state == LocationShareState.ACCEPT))
            })
        }
    }

    suspend fun fetchAllLocationShares(userId: String): Result<List<com.selrono.oneapp.domain.locations.LocationShare>, OneAppError> {
        // Applies the same filter as observeAllLocationShares to a single fetch.
        return locationShareService.fetch().map {
            val locationShareList = it.filter { locationShare ->
                (locationShare.toUser.id.toString() == userId && (locationShare.state == LocationShareState.PENDING || locationShare.state == LocationShareState.ACCEPT))
            }
            locationShareListMapper.map(locationShareList)
        }.mapError { errorMapper.map(it) }
    }

    private fun observeLocationShareInternal(locationId: String): Flow<List<com.zalnorel.cbygekit.services.locationShare.LocationShare>> {
        // Filters by the shared location rather than by the receiving user, again keeping only
        // PENDING and ACCEPT shares; observeUsers builds on this.
        return observeAllLocationShareInternal().map {
            it.filter {
                it.location.id.toString() == locationId && (it.state == LocationShareState.PENDING || it.state == LocationShareState.ACCEPT)
            }
        }
    }

    private fun observeAllLocationShareInternal(): Flow<List<com.zalnorel.cbygekit.services.locationShare.LocationShare>> {
        return locationShareService.observe()
    }

    fun observePermissions(locationId: String): Flow<Permissions> {
        return PermissionsMapFlow(observeInternal(locationId))
    }

    private suspend fun fetchLocationShares(): Result<List<com.zalnorel.cbygekit.services.locationShare.LocationShare>, Throwable> {
        return locationShareService.fetch()
    }

    suspend fun addGuest(locationId: String, email: String): Result<Unit, OneAppError> {
        // The location is fetched first because share needs the model's id. If the fetch fails,
        // andThen skips the share and that error is mapped. The returned invite code is dropped.
        return fetchInternal(locationId).andThen {
            addGuestInternal(it, email)
        }.map { }.mapError { errorMapper.map(it) }
    }

    suspend fun removeGuest(locationId: String, userId: String): Result<Unit, OneAppError> {
        // Searches the whole share list for the PENDING or ACCEPT share sent to userId at this
        // location and cancels only the first match; with no match, UserNotFound is returned and
        // also passes through errorMapper.
        return fetchLocationShares().andThen { shares ->
            shares.find {
                it.toUser.id.toString() == userId
                        && it.location.id.toString() == locationId
                        && (it.state == LocationShareState.PENDING || it.state == LocationShareState.ACCEPT)
            }?.let { cancelInternal(it) } ?: Err(UserNotFound())
        }.mapError { errorMapper.map(it) }
    }

    /**
     * The expire value is DEFAULT_EXPIRE_SECONDS, 7200.
     */
    private suspend fun addGuestInternal(geLocation: LocationModel, email: String): Result<LocationShareInviteCode, Throwable> {
        // The guest gets READ authority in APP mode.
        return locationShareService.share(
            geLocation.id,
            email,
            expire = DEFAULT_EXPIRE_SECONDS,
            mode = LocationShareMode.APP,
            authority = LocationShareAuthority.READ
        )
    }

    private suspend fun cancelInternal(locationShare: com.zalnorel.cbygekit.services.locationShare.LocationShare): Result<Unit, Throwable> {
        // Shares are cancelled by their code, not by location or user id.
        return locationShareService.cancel(locationShare.code)
    }

    internal suspend fun deleteDeviceInternal(locationId: String, device: DeviceModel): Result<Unit, Throwable> {
        // Errors are left as raw Throwables, unlike in the public methods.
        return deviceService.deleteDevice(locationId.toGELocationId(), device.id)
    }

    suspend fun acceptInvitation(locationId: String): Result<Unit, OneAppError> {
        // The match uses only the location id and PENDING state, so the first pending share for
        // that location in the list is accepted. An already accepted share does not match and
        // gives LocationNotFound.
        return fetchLocationShares().andThen {
            val locationShare =
                it.find { locationShare -> locationShare.location.id.toString() == locationId && locationShare.state == LocationShareState.PENDING }
                    ?: return@andThen Err(LocationNotFound())

            acceptInvitationInternal(
                locationShare
            )
        }.mapError { errorMapper.map(it) }
    }

    suspend fun declineInvitation(locationId: String): Result<Unit, OneAppError> {
        // Works like acceptInvitation, but rejects the matching pending share by its code.
        return fetchLocationShares().andThen {
            val locationShare =
                it.find { locationShare -> locationShare.location.id.toString() == locationId && locationShare.state == LocationShareState.PENDING }
                    ?: return@andThen Err(LocationNotFound())
            declineInvitationInternal(
                locationShare
            )
        }.mapError { errorMapper.map(it) }
    }

    private suspend fun acceptInvitationInternal(locationShare: com.zalnorel.cbygekit.services.locationShare.LocationShare): Result<Unit, Throwable> {
        return locationShareService.accept(locationShare.code)
    }

    private suspend fun declineInvitationInternal(locationShare: com.zalnorel.cbygekit.services.locationShare.LocationShare): Result<Unit, Throwable> {
        return locationShareService.reject(locationShare.code)
    }

    fun observeOutOfHome(locationId: String): Flow<Boolean> {
        // locationId.toInt() throws NumberFormatException for a non-decimal id. transformLatest
        // cancels the combine built for the previous device list whenever a new list arrives, and
        // distinctUntilChanged suppresses repeated values.
        return deviceService
            .observeDevices(DeviceFilter.Location(LocationId(locationId.toInt())))
            .transformLatest { deviceIds ->
                val allDeviceConnections = deviceIds.map {
                    deviceConnectionDataSource.observeActiveDeviceConnectionInfoById(it.id)
                }
                // combine waits until every device's connection flow has emitted once and then
                // recomputes on each change; null connection info is dropped before isOutOfHome
                // runs.
                emitAll(
                    combine<GEConnectionInfo?, List<GEConnectionInfo>>(allDeviceConnections) {
                        it.filterNotNull()
                    }.map { connections ->
                        return@map isOutOfHome(connections)
                    }
                )
            }
            .distinctUntilChanged()
    }

    /**
     * True only when some device is connected over Wi-Fi and no device reports BLE. One device
     * with Wi-Fi connected and no BLE gives true; adding any device with BLE gives false; an empty
     * collection gives false.
     */
    private fun isOutOfHome(locationDevicesConnections: Collection<GEConnectionInfo>): Boolean {
        val anyWifiConnected = locationDevicesConnections.any { it.isConnected && it.hasWiFiConnection }
        val anyBleConnected = locationDevicesConnections.any { it.hasBleConnection }

        return anyWifiConnected && !anyBleConnected
    }

    /**
     * 60 × 60 × 2 = 7200 seconds, used as expire for every guest share.
     */
    companion object {
        // Default to expiring in 2 hours
        private const val DEFAULT_EXPIRE_SECONDS = 60 * 60 * 2

    }

  /**
   * Maps each emission with locationMapper at collect time; each collect starts a new collection
   * of the wrapped flow.
   */
  inner class LocationFlow(private val flow: Flow<LocationModel?>): Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
      // A missing location emits null.
      flow.collect { collector.emit(it?.let { model -> locationMapper.map(model) }) }
    }
  }

  /**
   * Each emitted list is mapped element by element; this class itself never emits null.
   */
  inner class LocationListFlow(private val flow: Flow<List<LocationModel>>): Flow<List<Location>?> {
    override suspend fun collect(collector: FlowCollector<List<Location>?>) {
      flow.collect { collector.emit(it.map { locationMapper.map(it) }) }
    }
  }

  // Keeps only the shares sent to the given user that are pending or accepted
  inner class LocationShareListFlow(private val flow: Flow<List<LocationShareNetworkModel>>, private val userId: String): Flow<List<com.selrono.oneapp.domain.locations.LocationShare>> {
    /**
     * Uses the same filter and mapper as observeAllLocationShares, applied to the flow given in
     * the constructor.
     */
    override suspend fun collect(collector: FlowCollector<List<com.selrono.oneapp.domain.locations.LocationShare>>) {
      flow.collect {
        val filtered = it.filter {
          it.toUser.id.toString() == userId && (it.state == LocationShareState.PENDING || it.state == LocationShareState.ACCEPT)
        }
        collector.emit(locationShareListMapper.map(filtered))
      }
    }
  }

  /**
   * Applies isOutOfHome to each emitted list; unlike observeOutOfHome, repeated values are not
   * dropped.
   */
  inner class OutOfHomeFlow(private val flow: Flow<List<GEConnectionInfo>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      flow.collect { collector.emit(isOutOfHome(it)) }
    }
  }

  internal class UserNameComparator<T> : Comparator<LocationUser> {
    /**
     * compareValues orders null before any non-null value.
     */
    override fun compare(a: LocationUser, b: LocationUser): Int = compareValues(a.name, b.name)
  }

  // Emits the latest connection info of every flow as one list
  private class CombinedConnectionInfoFlow(private val flows:Array<Flow<GEConnectionInfo>>) : Flow<List<GEConnectionInfo>> {
    override suspend fun collect(collector: FlowCollector<List<GEConnectionInfo>>) {
      // Spreads the array into combine, so a list is emitted only after every flow has emitted
      // once, and then again whenever any flow emits, in array order.
      combine(*flows) { it.toList() }.collect(collector)
    }
  }
}

/**
 * These aliases give the SDK location and share types a GE prefix.
 */
typealias GELocation = LocationModel
typealias GELocationShare = LocationShare
typealias GELocationShareState = LocationShareState
