/*
 * Fetches the stored history of one thermostat datapoint from the cloud between two local times,
 * paging through snapshot results. getDatapointHistory resolves the device, its switch id and its
 * Wi-Fi record to build the snapshot URL, then reads the location's time zone to turn the local
 * bounds into epoch milliseconds. It posts one SnapshotRequest per page, parses each returned
 * entry's value for the requested datapoint index, and collects the parsed values in response
 * order. Failed lookups map to DeviceDoesNotExist or LocationNotFound, and an HTTP failure ends
 * the call with its mapped error.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.history

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.services.devices.DataPointParser
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.thermostat.history.http.SnapshotRequest
import com.zalnorel.cbygekit.services.devices.thermostat.history.http.SnapshotResponse
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.ktor.http.HttpMethod
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.DeserializationStrategy

/**
 * Bound to one deviceId at construction; each call repeats every lookup, so no state is kept
 * between calls.
 */
class ThermostatHistoryManager internal constructor(

    private val deviceId: DeviceId,

    private val httpController: HttpController,
    private val datapointParser: DataPointParser,
    private val deviceService: DeviceService,
    private val wifiDeviceRepository: WifiDeviceRepository,
    private val locationService: LocationService
) {

    suspend fun <T : DataPoint> getDatapointHistory(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        datapoint: DataPoint.Key<T>
    ): Result<List<T>, GEError> {

        val device = deviceService.getDevice(deviceId)
            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))

        // A device with no switch id is reported as non-existent, because both the Wi-Fi record
        // and the snapshot URL are keyed by it.
        val switchId = device.switchId ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))

        val wifiDevice = wifiDeviceRepository.get(
            WifiDeviceId(
                switchId
            )
        ) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))

        val uploadUrl = Cloud.Locations.snapshotUrl(
            wifiDevice.productId, switchId
        )

        val location = (locationService.getLocation(device.path.locationId))
            ?: return Err(GEError(GEErrorCode.LocationNotFound))

        // Falls back to the JVM default zone when the location's system or its time zone is null,
        // so the same input can give different bounds on different hosts.
        val zoneId = location.system?.timeZone ?: ZoneId.systemDefault()

        // index counts entries received across pages and decides when to stop, while iteration
        // counts requests and sets the offset.
        var index = 0
        val confetti = mutableListOf<T>()

        var iteration = 0

        // ZonedDateTime.of moves a local time that falls in a daylight-saving gap forward and
        // picks the earlier offset in an overlap.
        val startTimeMilli = ZonedDateTime.of(startTime, zoneId).toInstant().toEpochMilli()
        val endTimeMilli = ZonedDateTime.of(endTime, zoneId).toInstant().toEpochMilli()

        //Request
        while (true) {
            val snapshotDeviceNetworkRequest = SnapshotRequest(
                ruleId = RULE_ID,
                datapoint = listOf(datapoint.metaData.index),
                offset = iteration * PAGE_SIZE,
                limit = PAGE_SIZE,
                date = SnapshotRequest.SnapshotRequestDate(
                    beginMillis = startTimeMilli,
                    endMillis = endTimeMilli
                )
            )

            val requestTask = UploadTask<SnapshotResponse>(
                uploadUrl,
                snapshotDeviceNetworkRequest,
                HttpMethod.Post,
                SnapshotResponse.serializer()
            )

            val sendResponse = httpController.sendTask(
                requestTask
            ).mapHttpErrorToGEError()

            // An error on any page returns at once and drops the values already collected from
            // earlier pages.
            when (sendResponse) {
                is Ok -> {
                    val response = sendResponse.value

                    // Entries with no value at the requested index, or whose parse gives null, are
                    // left out of the result but still count toward index.
                    response.list.forEach { response ->

                        val parsed = response.datapoints[datapoint.metaData.index]
                            ?.let {
                                datapointParser.parseDataPoint(
                                    datapoint,
                                    it
                                )
                            }

                        if (parsed != null) {
                            confetti.add(parsed)
                        }
                    }

                    val totalEntries = response.count

                    // With a count of 250 and pages of 100, 100 and 50, index reaches 250 after
                    // the third request and the loop ends; a count of 0 ends it after the first
                    // request.
                    index += response.list.size
                    iteration++

                    if (index >= totalEntries) {
                        break
                    }
                }
                is Err -> return Err(sendResponse.error)
            }
        }

        return Ok(confetti)
    }


    private companion object {

        /**
         * Rule id sent with every snapshot request.
         */
        const val RULE_ID = "61039fcf72eea73f1f784ea7"

        /**
         * Number of entries requested per page.
         */
        const val PAGE_SIZE = 100
    }
}
