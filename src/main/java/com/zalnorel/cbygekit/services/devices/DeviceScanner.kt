package com.zalnorel.cbygekit.services.devices

import android.bluetooth.le.ScanSettings.SCAN_MODE_BALANCED
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow

/**
 * Base class for device scan operations.
 */
abstract class DeviceScanner {
    /**
     * A class used for filtering discovered devices during scanning operations.
     *
     * When scanning for devices, you can filter them according to whether they are already known to this SDK
     * ([Known]) or unknown ([New]), or include both ([All]).
     */
    abstract class Filter private constructor(
        internal val includeNewDevices: Boolean,
        internal val includeKnownDevices: Boolean
    ) {
        /**
         * All discovered devices should be returned - known AND unknown.
         */
        object All : Filter(includeNewDevices = true, includeKnownDevices = true)

        /**
         * Only new devices should be returned.
         */
        object New: Filter(includeNewDevices = true, includeKnownDevices = false)

        /**
         * Only known devices should be returned.
         */
        object Known : Filter(includeNewDevices = false, includeKnownDevices = true)
    }

    /**
     * These defaults relate to each other. Changing one may need the others adjusted so sampling
     * and staleness stay in proportion.
     */
    companion object {
        /**
         * findDevices emits every 1000 ms by default, twice as often as trackDevices, since a
         * time-boxed search benefits from quicker updates.
         */
        private const val DEFAULT_FIND_DEVICES_SAMPLE_PERIOD_MILLIS = 1000L
        /**
         * With the default find sampling, 6000 ms spans six samples. A device is kept through
         * several missed samples before it counts as stale and drops from results.
         */
        private const val DEFAULT_STALE_PERIOD_MILLIS = 6000L
        /**
         * Each trackDevices emission compares against the previous sample. A longer period means
         * appeared and disappeared cover a wider window.
         */
        private const val DEFAULT_TRACK_DEVICES_SAMPLE_PERIOD_MILLIS = 2000L
    }

    /**
     * Scans for devices that are available for a given [locationId].
     *
     * @param locationId The location ID.
     * @param filter A [DeviceScanner.Filter] value to filter matching devices.
     * @param searchDurationSeconds A scan window for discovering devices (default is 45 seconds).
     * @param completeResultOnly Whether the returned flow only emits complete result sets (default is true).
     * @return A cold [Flow] that emits a set of scan records.
     */
    open fun findDevices(
         locationId: LocationId,
         filter: Filter,
         searchDurationSeconds : Int = 45,
         completeResultOnly: Boolean = true
    ): Flow<Set<DeviceScanRecord>> = throw UnsupportedOperationException()

    /**
     * Scans for devices to be found in a specific time window.
     *
     * @param filter A filtering parameter to include only new ([Filter.New]) or already known ([Filter.Known]) devices in the result, or all ([Filter.All])
     * @param timeoutMillis The scan window in milliseconds, after which the scan stops.
     * @param stalePeriodMillis The time during which a device is considered stale. Stale devices will no longer be returned in scan result.
     * @param scanMode A 'scan mode' value for BLE scanner (default is [SCAN_MODE_BALANCED]).
     * @param samplePeriodMillis A sample period for returned scan results (default is 1000 milliseconds).
     * The flow will emit the current scan records at this interval.
     * @param predicate A custom predicate for additional filtering.
     *
     * @return A cold [Flow] that emits scan records (repeatedly at the specified [samplePeriodMillis]).
     *
     * @see trackDevices
     */
    open fun findDevices(
        filter: Filter,
        timeoutMillis: Long,
        stalePeriodMillis: Long = DEFAULT_STALE_PERIOD_MILLIS,
        scanMode: Int = SCAN_MODE_BALANCED,
        samplePeriodMillis: Long = DEFAULT_FIND_DEVICES_SAMPLE_PERIOD_MILLIS,
        predicate: (DeviceScanRecord) -> Boolean = { true }
    ): Flow<Set<DeviceScanRecord>> = throw UnsupportedOperationException()

    /**
     * Scans for devices in an ongoing fashion.
     *
     * @param filter A filtering parameter to include only new ([Filter.New]) or already known ([Filter.Known]) devices in the result, or all ([Filter.All])
     * @param samplePeriodMillis A sample period for returned scan results (default is 2000 milliseconds).
     * The flow will emit the current scan records at this interval.
     * @param predicate A custom predicate for additional filtering.
     *
     * @return A cold [Flow] that emits scan records (repeatedly at the specified [samplePeriodMillis]).
     *
     * @see findDevices
     */
    open fun trackDevices(
        filter: Filter,
        samplePeriodMillis: Long = DEFAULT_TRACK_DEVICES_SAMPLE_PERIOD_MILLIS,
        predicate: (DeviceScanRecord) -> Boolean = { true }
    ): Flow<DeviceTrackingStatus> = throw UnsupportedOperationException()

    /**
     * A value emitted by the [trackDevices] function, containing the list of newly appeared devices (since the previous sample),
     * list of newly disappeared devices, and a list of "stable" devices, that is, devices still available (since the previous sample).
     */
    data class DeviceTrackingStatus(
        val appeared: List<DeviceScanRecord>,
        val disappeared: List<DeviceScanRecord>,
        val stable: List<DeviceScanRecord>
    ) {
        // The summary counts current devices as stable plus appeared, leaving out disappeared ones
        // since they are gone. Example: 2 appeared, 1 disappeared, 5 stable gives
        // "DeviceTrackingStatus(+2|-1 = 7 / appeared=..., disappeared=..., stable=...)".
        override fun toString(): String {
            // All three lists are printed in full after the summary, so the string grows with the
            // number of devices.
            return "DeviceTrackingStatus(" +
                    "+${appeared.size}" +
                    "|" +
                    "-${disappeared.size}" +
                    " = ${stable.size + appeared.size}" +
                    " / " +
                    "appeared=$appeared, " +
                    "disappeared=$disappeared, " +
                    "stable=$stable" +
                    ")"
        }
    }
}
