/*
 * Keeps a local repository of location shares in step with the cloud and exposes it as flows.
 * After init is called, sign-in starts a retried fetch, sign-out clears the repository, and
 * share-related push events trigger a refetch. The share, accept, reject, cancel and delete calls
 * each check for a signed-in user first. They then send one HTTP task, map failures to GEError,
 * log the outcome and, on success, call fetch so the repository reflects the server. Both observe
 * methods only read the repository, so they stay empty or stale until a fetch succeeds.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode.LocationNotFound
import com.zalnorel.cbygekit.foundation.GEErrorCode.LocationShareNotFound
import com.zalnorel.cbygekit.foundation.GEErrorCode.PermissionDenied
import com.zalnorel.cbygekit.foundation.GEErrorCode.UserExists
import com.zalnorel.cbygekit.foundation.GEErrorCode.UserNotAuthenticated
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.DownloadListTask
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.http.UserStateDelegate
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.foundation.permission.UserRole
import com.zalnorel.cbygekit.foundation.xlink.DeviceSubscriptionNotification
import com.zalnorel.cbygekit.foundation.xlink.LocationShareInviteNotification
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.services.user.UserState
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.retry.policy.equalJitterBackoff
import com.github.michaelbull.retry.retryResult
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.ListSerializer

internal class LocationShareServiceDefault(
    private val httpController: HttpController,
    private val userService: UserService,
    private val locationService: LocationService,
    private val xlinkEventManager: XlinkEventManager,
    private val locationShareRepository: LocationShareRepository,

    private val userStateDelegate: UserStateDelegate
) : LocationShareService {

    private companion object {
        val log = Logging.getLogger("LocationShareService")
    }

    /**
     * Holds the in-flight sign-in fetch so that a later sign-in or sign-out can cancel it; at most
     * one such job is tracked at a time.
     */
    private var initialFetchJob: Job? = null
    /**
     * Runs both collectors started by init and the sign-in fetch job.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Each call starts two new collectors on the shared scope, so repeated calls duplicate the
     * fetches and clears they trigger.
     */
    fun init() {

        // dropWhile skips only the leading NoUser values, so the initial unauthenticated state
        // does not clear the repository; a later NoUser still maps to false. distinctUntilChanged
        // makes SignIn followed by Update count as one login, so the sequence NoUser, SignIn,
        // Update, NoUser yields only true and then false.
        userStateDelegate.observeUserState()
            .dropWhile { it is UserState.NoUser }
            .map { user -> (user is UserState.SignIn) || (user is UserState.Update) }
            .distinctUntilChanged()
            .onEach { isLoggedIn ->

                initialFetchJob?.cancel()

                if (isLoggedIn) {
                    log.i("User logged in, fetching user share data")
                    initialFetchJob?.cancel()
                    initialFetchJob = coroutineScope.launch {
                        // Repeats fetch while it returns Err, waiting a jittered backoff delay
                        // bounded by 100 and 2500 ms between attempts.
                        retryResult(
                            equalJitterBackoff(100L..2500L)
                        ) {
                            fetch()
                        }
                    }
                } else {
                    log.i("User logged out, clearing user share data")
                    // Sign-out drops every cached share so the next user never sees them.
                    locationShareRepository.deleteAll()
                }
            }
            .launchIn(coroutineScope)

        // Invite and device-subscription notifications trigger a single refetch; its result is
        // ignored and it is not retried.
        xlinkEventManager.events
            .filter { event -> event is LocationShareInviteNotification || event is DeviceSubscriptionNotification }
            .onEach { fetch() }
            .launchIn(coroutineScope)
    }

    /**
     * Downloads the full share list, converts each remote item to a LocationShare and writes the
     * list to the repository only when the whole request succeeds; on Err the repository is left
     * untouched and the error is returned.
     */
    override suspend fun fetch(): Result<List<LocationShare>, GEError> {
        // Fails the same way when there is no fetched user and when the fetched user has no id.
        if (userService.fetchedUser()?.id == null) {
            log.e("Fetch Share Locations failed - User not authenticated.")
            return Err(GEError(UserNotAuthenticated))
        }

        val result = httpController
            .sendTask(
                DownloadListTask(Cloud.Share.fetch, ListSerializer(LocationShareRemote.serializer()))
            )
            .map { shares ->
                shares.map(LocationShareRemote::toLocationShare)
            }
            .mapHttpErrorToGEError()
            .onFailure { error ->
                log.e("Fetch Location share failed - Server error: ${error.message}")
            }

        if (result is Ok) {
            val shares = result.value
            locationShareRepository.bulkInsert(shares)
        }

        return result
    }

    /**
     * The checks run in a fixed order (signed-in user, not self, known location, share
     * permission), and each returns its own error before any network call is made.
     */
    override suspend fun share(
        locationId: LocationId,
        email: String,
        expire: Int,
        mode: LocationShareMode,
        authority: LocationShareAuthority
    ): Result<LocationShareInviteCode, GEError> {
        val user = userService.fetchedUser() ?: run {
            log.e("Share failed - User not authenticated.")
            return Err(GEError(UserNotAuthenticated))
        }
        // Uses exact, case-sensitive String equality, so an address differing only in letter case
        // passes this check.
        if (user.email == email) run {
            log.e("Share failed - User exists.")
            return Err(GEError(UserExists))
        }

        // Resolves the location from the local location service, so a location not loaded there
        // fails with LocationNotFound without being logged.
        val location = locationService.getLocation(locationId) ?: run {
            return Err(GEError(LocationNotFound))
        }

        // The permission is judged from the caller's access level on that location, not from the
        // server.
        if (!AccessLevel.checkPermission(location.accessLevel, Permission.SHARE_LOCATION)) {
            log.e("Share failed - Permission Denied.")
            return Err(GEError(PermissionDenied))
        }

        // POSTs the request, maps the response's inviteCode into a LocationShareInviteCode, and
        // refreshes the repository only on success.
        return httpController
            .sendTask(
                UploadTask(
                    url = Cloud.Share.share,
                    body = LocationShareRequest(
                        locationId = locationId.value,
                        toUserEmail = email,
                        expire = expire,
                        mode = mode,
                        authority = authority,
                    ),
                    method = HttpMethod.Post,
                    serializer = LocationShareResponse.serializer(),
                )
            )
            .onSuccess { success ->
                log.i("Shared Location ${location.name}")
            }
            .map { LocationShareInviteCode(it.inviteCode) }
            .mapHttpErrorToGEError()
            .onFailure { error ->
                log.e("Share Location failed - Server error: ${error.message}")
            }
            .onSuccess {
                // The refresh result is discarded, so share returns Ok with the invite code even
                // when this refetch fails.
                fetch()
            }
    }

    /**
     * Posts the invite code to the accept endpoint and reduces the empty response to Unit via
     * mapToCompletion, then refetches on success.
     */
    override suspend fun accept(inviteCode: String): Result<Unit, GEError> {
        if (userService.fetchedUser()?.id == null) {
            log.e("Accept Invite failed - User not authenticated.")
            return Err(GEError(UserNotAuthenticated))
        }

        // Response.none is used because only success or failure matters here, not a response body.
        return httpController
            .sendTask(
                UploadTask(
                    url = Cloud.Share.accept,
                    body = LocationShareActionRequest(inviteCode = inviteCode),
                    method = HttpMethod.Post,
                    serializer = Response.none
                )
            )
            .onSuccess {
                log.i("Accepted Invite $inviteCode")
            }
            .mapToCompletion()
            .mapHttpErrorToGEError()
            .onFailure { error ->
                log.e("Accept Invite failed - Server error: ${error.message}")
            }
            .onSuccess {
                fetch()
            }
    }

    /**
     * Follows the same steps as accept but posts to the deny endpoint; here the success log runs
     * after error mapping, which does not change the outcome.
     */
    override suspend fun reject(inviteCode: String): Result<Unit, GEError> {

        if (userService.fetchedUser()?.id == null) {
            log.e("Reject Invite failed - User not authenticated.")
            return Err(GEError(UserNotAuthenticated))
        }

        return httpController
            .sendTask(
                UploadTask(
                    url = Cloud.Share.deny,
                    body = LocationShareActionRequest(inviteCode = inviteCode),
                    method = HttpMethod.Post,
                    serializer = Response.none
                )
            )
            .mapToCompletion()
            .mapHttpErrorToGEError()
            .onSuccess {
                log.i("Rejected Invite $inviteCode")
            }
            .onFailure { error ->
                log.e("Reject Invite failed - Server error: ${error.message}")
            }
            .onSuccess {
                fetch()
            }
    }

    /**
     * Needs the share to be cached locally, so a share not yet fetched yields
     * LocationShareNotFound without contacting the server.
     */
    override suspend fun cancel(inviteCode: String): Result<Unit, GEError> {
        if (userService.fetchedUser()?.id == null) {
            log.e("Cancel Invite failed - User not authenticated.")
            return Err(GEError(UserNotAuthenticated))
        }

        val share = locationShareRepository.getByInviteCode(inviteCode) ?: run {
            return Err(GEError(LocationShareNotFound))
        }

        // The share's location must also be known to the location service, since its access level
        // picks the endpoint below.
        val location = locationService.getLocation(LocationId(share.location.id)) ?: run {
            return Err(GEError(LocationNotFound))
        }

        // Only an ADMIN access level uses the admin endpoint; every other role, for example a
        // guest or member, goes to the guest endpoint.
        val url = when(location.accessLevel) {
            UserRole.ADMIN -> Cloud.Share.adminCancel
            else -> Cloud.Share.guestCancel
        }

        return httpController
            .sendTask(
                task = UploadTask(
                    url = url,
                    body = LocationShareActionRequest(inviteCode = inviteCode),
                    method = HttpMethod.Post,
                    serializer = Response.none
                )
            )
            .mapToCompletion()
            .mapHttpErrorToGEError()
            .onSuccess {
                log.i("Canceled Invite $inviteCode")
            }
            .onFailure { error ->
                log.e("Cancel Invite failed - Server error: ${error.message}")
            }
            .onSuccess {
                fetch()
            }
    }

    /**
     * Unlike cancel, needs no local share or location: the invite code is placed in the URL and
     * sent as a DELETE with an empty body.
     */
    override suspend fun delete(inviteCode: String): Result<Unit, GEError> {

        if (userService.fetchedUser()?.id == null) {
            log.e("Delete Invite failed - User not authenticated.")
            return Err(GEError(UserNotAuthenticated))
        }

        return httpController
            .sendTask(
                task = UploadTask(
                    url = Cloud.Share.delete(inviteCode),
                    body = Request.none,
                    method = HttpMethod.Delete,
                    serializer = Response.none
                )
            )
            .mapToCompletion()
            .mapHttpErrorToGEError()
            .onSuccess {
                log.i("Deleted Invite $inviteCode")
            }
            .onFailure { error ->
                log.e("Delete Invite failed - Server error: ${error.message}")
            }
            .onSuccess {
                fetch()
            }
    }

    /**
     * Emits the repository's current list and each later change written by fetch or cleared on
     * sign-out.
     */
    override fun observe(): Flow<List<LocationShare>> {
        return locationShareRepository.observeAll()
    }

    /**
     * Emits null while no share with this id is stored.
     */
    override fun observe(id: String): Flow<LocationShare?> {
        return locationShareRepository.observe(id)
    }
}
