/*
 * Shares one Wi-Fi scanning loop among all collectors of observe(), counting them under a mutex.
 * The first collector registers the scan-results receiver and starts a polling job, and the last
 * one to finish cancels the job and unregisters the receiver. Each time results are updated, the
 * receiver reads the scan list, filters it, merges entries that share an SSID and publishes the
 * list through a state flow. A null value in that flow means there is no usable data yet, so
 * collectors wait for the first real list.
 */
package com.selrono.oneapp.data.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.oneapp.domain.devices.model.hubNetworkPrefix
import com.selrono.oneapp.domain.wifi.WifiFrequencyBand
import com.selrono.oneapp.domain.wifi.WifiScanResult

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * This singleton class provides observable access to wifi scan results.
 * The data is refreshed every 30 seconds,
 */
@Singleton
class ObservableWifiDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        /**
         * 30 seconds expressed in milliseconds, which is 30000.
         */
        private val SCANNING_INTERVAL = TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS)
        /**
         * 5 minutes in milliseconds (300000); older data is cleared when scanning restarts.
         */
        private val CACHE_DURATION = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
    }

    /**
     * Holds null until the first results arrive or after the cache expires; observe() filters
     * nulls so collectors never see them.
     */
    private val source = MutableStateFlow<List<WifiScanResult>?>(null)
    private val collectionMutex = Mutex()
    /**
     * Read and written only inside collectionMutex.
     */
    private var collectors = 0
    private var scanningJob: Job? = null
    /**
     * Starting at 0 makes the first startJob see a huge elapsed time, so it scans immediately and
     * treats the cache as expired.
     */
    private var lastScanTimestamp = 0L
    private val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without the updated flag leave the previous list in place.
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            if (success) {
                updateScanResults()
            }
        }
    }

    /**
     * The state flow replays the latest non-null list to each new collector; onCompletion also
     * runs on cancellation, so every start is balanced by a stop.
     */
    fun observe(): Flow<List<WifiScanResult>> {
        return source.filterNotNull()
            .onStart { startScan() }
            .onCompletion { stopScan() }
    }

    /** Start scanning for wifi networks */
    private suspend fun startScan() {
        collectionMutex.withLock {
            collectors++
            Timber.d("Called start scan wifi networks, initialCollectors=${collectors - 1} newCollectors=$collectors")
            // Only the transition from zero to one collector starts the job.
            if (collectors - 1 == 0) {
                startJob()
            }
        }
    }

    private fun startJob() {
        val timeSinceLastScan = System.currentTimeMillis() - lastScanTimestamp
        // Example: last scan 12 s ago gives an initial delay of 18000 ms; 40 s ago gives 0.
        val initialDelay = if (timeSinceLastScan >= SCANNING_INTERVAL) 0L else SCANNING_INTERVAL - timeSinceLastScan
        // Between 30 s and 5 min the old list is kept and delivered at once to new collectors.
        if (timeSinceLastScan >= CACHE_DURATION) {
            Timber.d("Cached wifi data has expired, clearing...")
            source.value = null
        }

        val filter = IntentFilter()
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        context.registerReceiver(wifiScanReceiver, filter)

        // The job runs in the process lifecycle scope, not the collector's, and suspends while the
        // app is not started.
        scanningJob = ProcessLifecycleOwner.get().lifecycleScope.launchWhenStarted {
            Timber.d("Start polling for wifi networks initialDelay=$initialDelay")
            interval(SCANNING_INTERVAL, initialDelay).collect {
                val now = System.currentTimeMillis()
                // Skips ticks that fall within 30 s of the last successful scan; a failed
                // startScan leaves the timestamp unchanged, so the next tick retries.
                if (now - lastScanTimestamp >= SCANNING_INTERVAL) {
                    val success = wifiManager.startScan()
                    if (success) {
                        Timber.d("Wifi scan initiated")
                        lastScanTimestamp = now
                    } else {
                        Timber.e("Start scanning wifi networks failed")
                    }
                }
            }
        }
    }

    private fun updateScanResults() {
        val scanResults = wifiManager.scanResults
        val filteredResults = scanResults.filter {
            // Drops empty SSIDs, ad-hoc (IBSS) networks and networks whose SSID starts with either
            // hub prefix.
            !it.SSID.isNullOrEmpty() && !it.capabilities.contains("[IBSS]", ignoreCase = false) &&
                    !it.SSID.startsWith(DeviceClassification.CReach.hubNetworkPrefix) &&
                    !it.SSID.startsWith(DeviceClassification.Sol.hubNetworkPrefix)
        }

        // Merges one entry per SSID: for example, -70 dBm on 2.4 GHz plus -55 dBm on 5 GHz yields
        // rssi -55 with both bands.
        val networks = filteredResults.groupBy { it.SSID }.map { (ssid, results) ->
            var rssi = Int.MIN_VALUE
            val supportedBands = mutableSetOf<WifiFrequencyBand>()
            results.forEach { result ->
                if (result.level > rssi) rssi = result.level

                if (result.frequency in WifiFrequencyBand.BAND_2GHZ.range) {
                    supportedBands.add(WifiFrequencyBand.BAND_2GHZ)
                }

                if (result.frequency in WifiFrequencyBand.BAND_5GHZ.range) {
                    supportedBands.add(WifiFrequencyBand.BAND_5GHZ)
                }
            }
            val rssiLevel = WifiRssiLevel.fromRssi(rssi)
            Timber.d("Found network $ssid results=${results.size} rssi=$rssi level=$rssiLevel bands=$supportedBands")

            WifiScanResult(ssid, rssi, rssiLevel, supportedBands)
        }

        source.value = networks
    }

    private suspend fun stopScan() {
        collectionMutex.withLock {
            // Clamped so an extra stop cannot drive the count negative.
            collectors = max(collectors - 1, 0)
            val newCollectorCount = collectors

            Timber.d("Called stop scanning wifi networks, collectors=$newCollectorCount")
            // Only the last collector cancels the job and unregisters the receiver registered in
            // startJob.
            if (newCollectorCount == 0) {
                Timber.d("Cancel scanning wifi networks")
                scanningJob?.cancel(CancellationException("Cancelling scan for wifi networks"))
                context.unregisterReceiver(wifiScanReceiver)
            }
        }
    }
}
