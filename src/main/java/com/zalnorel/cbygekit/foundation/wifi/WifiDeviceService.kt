/*
 * Commissions and manages Wi-Fi devices by combining the Xlink SDK agent with cloud HTTP calls and
 * a locked local store. Commissioning builds an XDevice from the setup response and registers it
 * with the agent. It then subscribes through a listener callback wrapped as a coroutine, and
 * confirms success by finding the device in a fresh cloud listing. Unsubscribe, rename and fetch
 * each hold operationManager.lock around a storage snapshot, an authenticated request and a write
 * of the resulting StorageChangeRecord, so local storage changes only after the server succeeds.
 * Failures travel as GEError results, except the location and permission checks in unsubscribe,
 * which throw.
 */
package com.zalnorel.cbygekit.foundation.wifi

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.validateGEName
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.DownloadTask
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.SetWifiResponseModel
import com.zalnorel.cbygekit.services.devices.xlink.XlinkUtils
import com.zalnorel.cbygekit.services.locations.Change
import com.zalnorel.cbygekit.services.locations.ChangeType
import com.zalnorel.cbygekit.services.locations.LocationDeleteRequest
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationRemoteResponse
import com.zalnorel.cbygekit.services.locations.LocationRenameRequest
import com.zalnorel.cbygekit.services.locations.LocationRenameResponse
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.services.locations.StorageChangeRecord
import com.zalnorel.cbygekit.services.locations.toWifiDeviceModels
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.retry.retryResult
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus
import com.github.michaelbull.retry.policy.retryIf
import io.ktor.http.HttpMethod
import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.XlinkAgent
import io.xlink.wifi.sdk.listener.SubscribeDeviceListener
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * Keeps no mutable state itself; shared state lives in the repository, the operation manager's
 * write DAO and the XlinkAgent singleton.
 */
internal class WifiDeviceService(
    private val userService: UserService,
    private val wifiDeviceRepository: WifiDeviceRepository,
    private val operationManager: OperationManager,
    private val locationService: LocationService,
    private val httpController: HttpController,
) {

    /**
     * Returns the cloud id of the newly subscribed device. If initDevice fails, the method returns
     * at once without retrying. Each retry attempt repeats both subscription and confirmation, up
     * to 3 attempts 5 s apart. Only WifiDeviceSubscriptionError and DeviceDoesNotExist are
     * retried, so three misses cost about 10 s of waiting before the last error is returned.
     */
    suspend fun subscribeDevice(deviceType: DeviceType, setWifiResponseModel: SetWifiResponseModel): Result<Int, GEError> {
        val xDevice = xDeviceFromWifiResponseModel(deviceType, setWifiResponseModel)
        if (XlinkAgent.getInstance().initDevice(xDevice) != 0) {
            return Err(GEError(GEErrorCode.CommissionFailedToSubscribeDevice))
        }
        return retryResult(
            retryIf<GEError> { reason.code in listOf(GEErrorCode.WifiDeviceSubscriptionError, GEErrorCode.DeviceDoesNotExist) } +
                limitAttempts(3) + constantDelay(5_000L),
        ) {
            val subscribeResult = if (XlinkAgent.getInstance().isConnectedOuterNet()) {
                // Resolves to the private single-argument overload, because Kotlin prefers a
                // candidate that needs no default arguments over the public one with retryCount.
                subscribeDevice(xDevice)
            } else {
                log.w { "XlinkAgent is not connected to outer net, polling for connection" }
                pollUntilConnected(xDevice)
            }
            // An Err ends only this attempt; the retry policy then decides from its code whether
            // to try again.
            val subscribedDevice = when (subscribeResult) {
                is Ok -> subscribeResult.value
                is Err -> return@retryResult subscribeResult
            }
            // Subscription counts only once the cloud list holds an entry whose id equals the SDK
            // deviceId; otherwise DeviceDoesNotExist makes the outer retry run again.
            fetchWifiLocations().flatMap {
                it.firstOrNull { location -> location.id.value == subscribedDevice.deviceId }
                    ?.let { newWifiDevice -> Ok(newWifiDevice.id.value) }
                    ?: Err(GEError(GEErrorCode.DeviceDoesNotExist))
            }
        }
    }

    /**
     * Needs a fetched user, then checks the connection after each 1 s delay for up to 30 checks,
     * about 30 s. The first connected check subscribes and returns that result directly.
     */
    private suspend fun pollUntilConnected(xDevice: XDevice): Result<XDevice, GEError> {
        val user = userService.fetchedUser() ?: return Err(GEError(GEErrorCode.CommissionFailedToSubscribeDevice))
        if (!loginToCMServer(user.id.toInt())) return Err(GEError(GEErrorCode.CommissionFailedToSubscribeDevice))
        repeat(SERVER_CONNECTION_POLL_ATTEMPTS) { attempt ->
            delay(SERVER_CONNECTION_POLL_INTERVAL_MILLIS)
            log.w { "XlinkAgent polling for connection attempt $attempt" }
            if (XlinkAgent.getInstance().isConnectedOuterNet()) return subscribeDevice(xDevice)
        }
        return Err(GEError(GEErrorCode.CommissionFailedToSubscribeDevice))
    }

    /**
     * With the default retryCount of 1 there is a single attempt; with 3 there are up to three
     * attempts and 20 s of waiting. Each attempt subscribes, then fetches the location for the
     * device id. A failed fetch is remapped to WifiDeviceSubscriptionError so the policy retries
     * it.
     */
    suspend fun subscribeDevice(xDevice: XDevice, retryCount: Int = 1): Result<XDevice, GEError> {
        return retryResult(
            retryIf<GEError> { reason.code is GEErrorCode.WifiDeviceSubscriptionError } +
                limitAttempts(retryCount) + constantDelay(10_000L),
        ) {
            subscribeDevice(xDevice).flatMap { device ->
                locationService.fetch(LocationId(device.deviceId))
                    .map { device }
                    .onFailure { log.i(it, "fetch location failed") }
                    .mapError { GEError(GEErrorCode.WifiDeviceSubscriptionError) }
            }
        }
    }

    /**
     * Turns the SDK's callback into a suspend result. Either the synchronous return code or the
     * listener resumes the continuation.
     */
    private suspend fun subscribeDevice(xDevice: XDevice): Result<XDevice, GEError> {
        return suspendCancellableCoroutine { cont ->
            val result = XlinkAgent.getInstance().subscribeDevice(xDevice, xDevice.subKey, object : SubscribeDeviceListener() {
                override fun onSubscribeDevice(xDevice: XDevice, code: Int) {
                    // Skips callbacks that arrive after the continuation was already resumed or
                    // cancelled, so it is never resumed from here a second time.
                    if (!cont.isActive) return
                    when (code) {
                        -100 -> {
                            cont.resume(Ok(xDevice))
                            log.i { "onSubscribe reported timeout, the actual operation may be successful" }
                        }
                        0 -> cont.resume(Ok(xDevice))
                        else -> {
                            // Any other listener code becomes WifiDeviceSubscriptionError with the
                            // SDK's readable message, which callers may retry.
                            val errorMessage = XlinkUtils.getXlinkErrorMessage(code)
                            log.e { "onSubscribeDevice fail. error=${errorMessage}" }
                            cont.resume(Err(GEError(GEErrorCode.WifiDeviceSubscriptionError, "code = $errorMessage")))
                        }
                    }
                }
            })
            // A negative return means the request was not accepted, so the error is resumed
            // without waiting for the listener.
            if (result < 0) {
                log.w { "subscribeDevice fail. code= $result" }
                cont.resume(Err(GEError(GEErrorCode.WifiDeviceSubscriptionError, "code = $result")))
            }
        }
    }

    /**
     * The whole operation holds operationManager.lock so no other storage write interleaves. A
     * missing location or a denied permission throws from inside withLock, which releases the lock
     * as the exception propagates.
     */
    suspend fun unsubscribeDevice(wifiDeviceId: WifiDeviceId, locationId: LocationId): Result<Unit, GEError> {
        val result = operationManager.lock.withLock {
            operationManager.writeDao.getStorageSnapshot(operationManager.writeDaoDependencies)
            val location = locationService.getLocation(locationId) ?: throw GEError(GEErrorCode.LocationNotFound)

            // Permission is checked against the location's access level before any network call is
            // made.
            if (!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_DEVICE)) {
                log.e { "Remove Device failed - Permission Denied." }
                throw GEError(GEErrorCode.PermissionDenied)
            }

            // The device is read before the request so it can be logged and recorded as REMOVED.
            // If it is absent locally, the server call still runs and the record carries no device
            // change.
            val wifiDeviceToBeDeleted = wifiDeviceRepository.get(wifiDeviceId)
            val changeResult = executeAuthenticatedHttpRequest { httpController, userId ->
                val url = Cloud.Locations.unsubscribeUrl(userId.toInt())
                val uploadData = LocationDeleteRequest(wifiDeviceId.value)
                when (val httpResult = httpController.sendTask(UploadTask(url, uploadData, HttpMethod.Post, Response.none))) {
                    is Ok -> {
                        log.i { "UnSubscribed WifiDevice: ${wifiDeviceId.value} mac: ${wifiDeviceToBeDeleted?.mac?.value}" }
                        Ok(
                            StorageChangeRecord(
                                emptyList(),
                                wifiDevices = listOfNotNull(wifiDeviceToBeDeleted?.let { Change(it, ChangeType.REMOVED) }),
                            ),
                        )
                    }
                    is Err -> httpResult
                }.mapHttpErrorToGEError().onFailure { error ->
                    log.e { "Delete Location failed for $wifiDeviceToBeDeleted - Server error: $error." }
                }
            }
            // Storage is written only when the server call succeeded; on failure local state stays
            // as it was.
            if (changeResult is Ok) {
                operationManager.writeDao.insert(changeResult.value, operationManager.writeDaoDependencies)
            }
            changeResult
        }
        // Discards the change record and reports only success or the error.
        return result.mapToCompletion()
    }

    /**
     * Checks run in a fixed order: the device exists, the name validates, an unchanged name
     * returns the existing model with no request, and no other device already has the name. A
     * return from inside withLock leaves the function and still releases the lock.
     */
    suspend fun renameWifiDevice(id: WifiDeviceId, newName: String): Result<WifiDeviceModel, GEError> {
        val result = operationManager.lock.withLock {
            operationManager.writeDao.getStorageSnapshot(operationManager.writeDaoDependencies)
            val existing = wifiDeviceRepository.get(id) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
            val validationError = newName.validateGEName()
            if (validationError is Err) return Err(GEError(GEErrorCode.FieldValidationError(validationError.error.message ?: "")))
            if (existing.name == newName) return Ok(existing)
            // Runs after the unchanged-name check, so the device's own current name never counts
            // as a duplicate.
            val sameName = wifiDeviceRepository.get { it.name == newName }
            if (sameName.isNotEmpty()) return Err(GEError(GEErrorCode.EntityWithSameNameExist))

            val changeResult = executeAuthenticatedHttpRequest { httpController, _ ->
                val uploadData = LocationRenameRequest(newName)
                val url = Cloud.Locations.deviceUrl(existing.productId, id.value)
                when (val httpResult = httpController.sendTask(UploadTask(url, uploadData, HttpMethod.Put, LocationRenameResponse.serializer()))) {
                    is Ok -> {
                        // The server response body is not used; the stored model is a local copy
                        // of the existing one with only the name changed.
                        val copy = existing.copy(name = newName)
                        Ok(
                            StorageChangeRecord(
                                emptyList(),
                                wifiDevices = listOf(Change(copy, ChangeType.MODIFIED)),
                            ),
                        )
                    }
                    is Err -> httpResult
                }.mapHttpErrorToGEError().onFailure { error ->
                    log.e { "Rename Location failed - Server error: ${error.message}" }
                }
            }
            if (changeResult is Ok) {
                operationManager.writeDao.insert(changeResult.value, operationManager.writeDaoDependencies)
            }
            changeResult
        }
        // Re-reads the device after the insert, so the returned model is what storage now holds
        // rather than the in-memory copy.
        return result.flatMap {
            wifiDeviceRepository.get(id)?.let { Ok(it) } ?: Err(GEError(GEErrorCode.DeviceDoesNotExist))
        }
    }

    suspend fun fetchWifiLocations(): Result<List<WifiDeviceModel>, GEError> {
        val result = operationManager.lock.withLock {
            // The snapshot is passed to toWifiDeviceModels when converting the server entries.
            val snapshot = operationManager.writeDao.getStorageSnapshot(operationManager.writeDaoDependencies)
            val changeResult = executeAuthenticatedHttpRequest { httpController, userId ->
                val url = Cloud.Locations.fetchUrl(userId)
                when (val httpResult = httpController.sendTask(DownloadTask(url, LocationRemoteResponse.serializer())).mapHttpErrorToGEError()) {
                    is Ok -> {
                        // The endpoint returns locations and devices together; entries flagged
                        // isLocation are dropped so only devices are stored and returned.
                        val wifiDevices = httpResult.value.list.filterNot { it.isLocation }
                        val wifiDeviceModels = wifiDevices.toWifiDeviceModels(snapshot)
                        Ok(
                            StorageChangeRecord(
                                emptyList(),
                                wifiDevices = wifiDeviceModels,
                            ),
                        )
                    }
                    is Err -> httpResult
                }.onFailure { error ->
                    log.e(error, "Fetch Location failed - Server error")
                }
            }
            if (changeResult is Ok) {
                operationManager.writeDao.insert(changeResult.value, operationManager.writeDaoDependencies)
            }
            changeResult
        }
        // Unwraps each Change to its model, so callers get the same list that was just written to
        // storage.
        return result.map {
            it.wifiDevices.map { change -> change.value }
        }
    }

    /**
     * Runs the block only when a fetched user exists; otherwise it returns UserNotAuthenticated
     * and no request is sent. The user id is passed as a String, and callers convert it where an
     * Int is required.
     */
    private inline fun <V> executeAuthenticatedHttpRequest(block: (HttpController, String) -> Result<V, GEError>): Result<V, GEError> {
        val userId = userService.fetchedUser()?.id
        if (userId == null) {
            log.e { "Fetch Location failed - User not authenticated." }
            return Err(GEError(GEErrorCode.UserNotAuthenticated))
        }
        return block(httpController, userId)
    }

    /**
     * Builds the JSON that XlinkAgent.JsonToDevice parses. The MAC loses its colons, so
     * AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, and the product id comes from
     * deviceType.otaProductId. The keys from the setup response are written both into the JSON and
     * onto the parsed device.
     */
    private fun xDeviceFromWifiResponseModel(deviceType: DeviceType, setWifiResponseModel: SetWifiResponseModel): XDevice {
        val subDeviceJSON = JSONObject().apply {
            put("macAddress", setWifiResponseModel.wifiMacAddress.toString().replace(":", ""))
            put("deviceID", 0)
            put("productID", deviceType.otaProductId)
            put("mcuHardVersion", 0)
            put("mucSoftVersion", 0)
            put("version", 3)
            put("subKey", setWifiResponseModel.subKey)
            put("accessKey", setWifiResponseModel.accessKey)
        }
        val wiFiDeviceJSON = JSONObject().apply {
            put("protocol", 1)
            put("device", subDeviceJSON)
        }
        return XlinkAgent.JsonToDevice(wiFiDeviceJSON).apply {
            subKey = setWifiResponseModel.subKey
            accessKey = setWifiResponseModel.accessKey
        }
    }

    companion object {
        /**
         * Together with the interval below, this bounds the wait for an outer-net connection to
         * about 30 × 1000 ms, roughly 30 s.
         */
        private const val SERVER_CONNECTION_POLL_ATTEMPTS = 30
        private const val SERVER_CONNECTION_POLL_INTERVAL_MILLIS = 1_000L // 1 seconds

        /**
         * Shared by all instances; every message from this class is tagged WifiDeviceService.
         */
        val log = Logging.getLogger("WifiDeviceService")
    }

    private fun loginToCMServer(userId: Int): Boolean {
        return true
    }
}
