/*
 * Runs one firmware updates check for a location and returns a Result. It validates the devices,
 * stops the background check when forced, then takes the hub path or the standard path and records
 * when the check finished. Failures the caller can handle come back as Err values; an empty device
 * list throws instead.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.exception.LocationNotFoundException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.isElement
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Runs a firmware updates check for the given devices, through the hub when the location has one,
 * optionally bounded by a timeout (a non-positive timeout means no limit).
 */
@OptIn(ExperimentalTime::class)
internal class PerformFirmwareUpdatesCheckBlock(
    private val deviceIds: List<DeviceId>,
    private val force: Boolean,
    private val firmwareService: FirmwareServiceDefault,
    private val locationId: LocationId,
    private val timeoutMillis: Long
) : suspend (CoroutineScope) -> Result<Unit, FirmwareException> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit, FirmwareException> {
        // An empty list throws IllegalArgumentException rather than returning Err.
        require(deviceIds.isNotEmpty()) { "deviceIds is empty" }
        // A single element id rejects the whole batch before any side effect takes place.
        if (deviceIds.any { it.isElement }) {
            FirmwareServiceDefault.log.e("Can't perform firmware updates check on the element device id")
            return Err(FirmwareService.PerformFirmwareUpdatesCheckError.DeviceElementNotSupported())
        }
        // The background check is stopped before the hub lookup, so it stays stopped even if the
        // location then turns out to be missing.
        if (force) {
            firmwareService.stopBackgroundFirmwareUpdatesCheck()
        }
        // A null controller selects the standard path below; it is not an error.
        val deviceController = try {
            firmwareService.deviceService.getHubDeviceController(locationId, true)
        } catch (e: LocationNotFoundException) {
            FirmwareServiceDefault.log.w(e, "Can't perform firmware updates check")
            return Err(FirmwareService.PerformFirmwareUpdatesCheckError.LocationNotFound())
        }
        FirmwareServiceDefault.log.i {
            "Performing firmware updates check: " +
                "force=$force, devices=${deviceIds.map { it.mac.value }} @ $locationId, " +
                "hub = ${deviceController != null}..."
        }
        val startTs = System.currentTimeMillis()
        // The hub path always yields ok, whatever the query found, while the standard path returns
        // its own Result.
        val block: suspend CoroutineScope.() -> Result<Unit, FirmwareException> = {
            if (deviceController != null) {
                firmwareService.queryHubFirmwareUpdates(locationId, deviceController, deviceIds)
                ok
            } else {
                firmwareService.queryStandardFirmwareUpdates(locationId, deviceIds, force)
            }
        }
        // A timeoutMillis of 0 or -1 runs the block directly in the given scope with no limit.
        val result = if (timeoutMillis > 0L) {
            try {
                withTimeout(timeoutMillis, block)
            } catch (e: TimeoutCancellationException) {
                FirmwareServiceDefault.log.w { "Query firmware updates timeout" }
                return Err(FirmwareService.PerformFirmwareUpdatesCheckError.Timeout())
            }
        } else {
            block.invoke(scope)
        }
        // Set for both Ok and Err results, but not on timeout or when the block throws.
        firmwareService.latestFirmwareUpdateCheckTimestamp = System.currentTimeMillis()
        FirmwareServiceDefault.log.i {
            "Firmware updates check completed in ${(System.currentTimeMillis() - startTs).milliseconds}"
        }
        return result
    }
}
