/*
 * Scans Bluetooth LE advertisements and turns them into DeviceScanRecords, then into sets of
 * devices currently in range, then into appeared, updated and disappeared lists. scanDevices wraps
 * the platform scanner in a callbackFlow whose callback parses each result with parseScanResult
 * and forwards only records that pass the caller's predicate. findDevices keeps the latest record
 * per MAC address and re-emits the set as records go stale, and trackDevices compares consecutive
 * sets. parseScanResult classifies a device as new or known using the mesh data provider and the
 * commissioning storage, and reads its type from the manufacturer data.
 */
package com.zalnorel.cbygekit.services.devices

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.toMacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.exception.DeviceScannerException
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.util.DataBytes
import com.zalnorel.cbygekit.util.flatten
import com.zalnorel.cbygekit.util.toArraySet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class BleDeviceScanner(private val context: Context, private val meshDataProvider: MeshDataProvider, private val commissioningDeviceStorage: CommissioningDeviceStorage):DeviceScanner() {
    /**
     * Parsing calls suspend functions, so each scan result is handled in a coroutine launched in
     * the given scope rather than on the Bluetooth callback thread.
     */
    abstract inner class ScanCallbackImpl(val filter:Filter, val scope:CoroutineScope): ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            scope.launch {
                parseScanResult(result, filter.includeNewDevices, filter.includeKnownDevices)?.let {
                    onDeviceRecord(it)
                }
            }
        }

        protected abstract fun onDeviceRecord(scanResult: DeviceScanRecord)
    }

    /**
     * Emits a fresh set whenever new records arrive or a kept record goes stale, optionally
     * throttled by samplePeriodMillis.
     */
    override fun findDevices(filter: Filter, timeoutMillis: Long, stalePeriodMillis: Long, scanMode: Int, samplePeriodMillis: Long, predicate: (DeviceScanRecord) -> Boolean): Flow<Set<DeviceScanRecord>> = flow {
        // This map is written by the scan flow and copied by the pruning loop, so every access
        // holds its lock. Entries are replaced by MAC address but never removed here; stale ones
        // are only filtered out of each copy.
        val deviceMap = ArrayMap<MacAddress, DeviceScanRecord>()
        scanDevices(filter, timeoutMillis, scanMode, predicate).onEach {
            synchronized(deviceMap) {
                deviceMap[it.mac] = it
            }
        }.sample(150).transformLatest {
            // Starts true so that every restart emits at least once, even if nothing expired.
            var mutated = true
            while (currentCoroutineContext().isActive) {
                val list = synchronized(deviceMap) { deviceMap.values.toMutableList() }
                val iterator = list.iterator()
                val now = System.currentTimeMillis()
                var lastUpdateMoment = 0L
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val lastScanTimestamp = next.timestampMillis
                    if (now - lastScanTimestamp > stalePeriodMillis) {
                        iterator.remove()
                        mutated = true
                    } else {
                        // If there is any non-stale device record,
                        // remember the earliest such timestamp
                        if (lastUpdateMoment == 0L || lastScanTimestamp < lastUpdateMoment) {
                            lastUpdateMoment = lastScanTimestamp
                        }
                    }
                }
                if (mutated) {
                    emit(list.toArraySet())
                    mutated = false
                }
                // With no record left that is still fresh, nothing more can expire. The loop stops
                // after its last emission, which may be an empty set, until the next sample
                // restarts it.
                if (lastUpdateMoment == 0L) {
                    break
                }
                // Sleeps until the oldest non-stale record kept in the pass above would expire. With
                // stalePeriodMillis 5000, now 10000 and that timestamp 8000, it waits 3000 ms.
                delay(lastUpdateMoment + stalePeriodMillis - now)
            }
        }.collect { emit(it) }
    }.run {
        // A zero or negative period returns the flow unthrottled.
        if (samplePeriodMillis > 0) {
            sample(samplePeriodMillis)
        } else {
            this
        }
    }

    /**
     * A timeout of 0 makes the scan run until the collector cancels. Low-power mode is always used
     * here.
     */
    override fun trackDevices(filter: Filter, samplePeriodMillis: Long, predicate: (DeviceScanRecord) -> Boolean): Flow<DeviceTrackingStatus> = flow {
        var lastSnapshot = ArrayMap<MacAddress, DeviceScanRecord>()
        findDevices(filter = filter, timeoutMillis = 0, scanMode = ScanSettings.SCAN_MODE_LOW_POWER,
            samplePeriodMillis = samplePeriodMillis, predicate = predicate).collect {
            val appeared = mutableListOf<DeviceScanRecord>()
            val updated = mutableListOf<DeviceScanRecord>()
            val newSnapshot = ArrayMap<MacAddress, DeviceScanRecord>()
            // Each MAC in the new set is taken out of the previous snapshot, so what remains there
            // afterwards is exactly the set that vanished. For example, previous {A, B} and new
            // {B, C} give appeared [C], updated [B] and disappeared [A].
            for (record in it) {
                val macAddress = record.mac
                val removed = lastSnapshot.remove(macAddress)
                if (removed != null) {
                    updated.add(record)
                } else {
                    appeared.add(record)
                }
                newSnapshot[macAddress] = record
            }
            val disappeared = lastSnapshot.entries.map { entry -> entry.value }
            lastSnapshot = newSnapshot
            emit(DeviceTrackingStatus(appeared, disappeared, updated))
        }
    }

    /**
     * Returns a cold flow that produces one record per accepted advertisement. A scan starts on
     * each collection and stops when that collection ends.
     */
    private fun scanDevices(filter: Filter, timeoutMillis: Long, scanMode: Int,
        predicate: (DeviceScanRecord) -> Boolean): Flow<DeviceScanRecord> {
        val bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager::class.java)

        // A missing Bluetooth service or LE scanner is reported as an exception thrown when the
        // returned flow is collected, not when this method is called.
        if (bluetoothManager == null) {
            return flow {
                throw DeviceScannerException("Bluetooth is not supported on this hardware")
            }
        }

        val bluetoothLeScanner = bluetoothManager.adapter.bluetoothLeScanner
        if (bluetoothLeScanner == null) {
            return flow {
                throw DeviceScannerException("Bluetooth LE Scanner is not available right now")
            }
        }

        val settings = ScanSettings.Builder().setScanMode(scanMode).build()
        val scanFilter = ScanFilter.Builder().build()

        return callbackFlow {
            val callback = object:ScanCallbackImpl(filter = filter, scope = this) {
                override fun onDeviceRecord(scanResult: DeviceScanRecord) {
                    if(predicate(scanResult)) {
                        try {
                            // A cancellation raised while sending is logged rather than propagated
                            // into the launched coroutine.
                            trySendBlocking(scanResult)
                        } catch (e:CancellationException) {
                            log.w { "Set state device scanner was cancelled" }
                        }
                    }
                }
                override fun onScanFailed(errorCode: Int) {
                    // Closing with an exception ends the flow, and collectors receive that
                    // exception.
                    close(DeviceScannerException("Scan failed with error=$errorCode"))
                }
            }

            bluetoothLeScanner.startScan(listOf(scanFilter), settings, callback)

            // Runs however the channel closes, whether by cancellation, timeout or scan failure,
            // so the platform scan is always stopped. A failure to stop it is only logged.
            invokeOnClose {
                try {
                    bluetoothLeScanner.stopScan(callback)
                } catch(t:IllegalStateException) {
                    log.w(t, "Stop scan failed")
                }
            }

            // The block never returns normally. It suspends until the collector cancels, or for a
            // positive timeout until withTimeout throws after timeoutMillis, and either way the
            // channel closes.
            if (timeoutMillis <= 0) {
                awaitCancellation()
            } else {
                withTimeout(timeoutMillis) {
                    awaitCancellation()
                }
            }
        }
    }
    
    /**
     * Returns null when the advertisement has no scan record or device name, fails the include
     * filters, lacks this manufacturer's data, or carries an unrecognised device type.
     */
    internal suspend fun parseScanResult(result:ScanResult, includeNewDevices: Boolean, includeKnownDevices: Boolean): DeviceScanRecord? {
        val scanRecord = result.scanRecord ?: return null

        val meshName = scanRecord.deviceName ?: return null

        val macAddress = result.device.address.toMacAddress()
        // A MAC that already has an entry in commissioning storage counts as unaddressed, whatever
        // its advertised name.
        val isUnaddressedDevice = commissioningDeviceStorage.getCommissioningDevice(macAddress)
            ?.let { true } == true
        
        val isFactoryResetState = meshName == meshDataProvider.getDefaultMeshName() || isUnaddressedDevice

        // A device passes directly when new devices are wanted and it is in factory-reset state.
        // Otherwise it needs includeKnownDevices and a known mesh name. For example, with
        // includeNewDevices false, a device still advertising the default name is kept only if
        // that name is also known.
        if (!(includeNewDevices && isFactoryResetState)) {
            if (!includeKnownDevices) {
                return null
            } else if ( !meshDataProvider.isKnownMeshName(meshName)) {
                return null
            }
        }

        // Looks the data up by the integer form of the manufacturer id. On a miss it logs all
        // manufacturer entries present and drops the advertisement.
        val manufacturerData = scanRecord.getManufacturerSpecificData(MANUFACTURER_ID) ?: run {
            log.e("Illegal manufacturer data: ${DataBytes(scanRecord.manufacturerSpecificData.flatten())} / $result ")
            return null
        }

        val deviceType = parseManufacturerData(manufacturerData)

        log.flag(GEManager.sdkConfig.traceDeviceScanRecords).v("Scan record parsing result: deviceType=$deviceType / ${DataBytes(scanRecord.bytes)}, $scanRecord")

        // isNewDevice records the factory-reset state even when the device passed through the
        // known-name branch.
        return deviceType?.let {
            DeviceScanRecord(
                mac = macAddress,
                deviceType = deviceType,
                isNewDevice = isFactoryResetState,
                rssi = result.rssi,
                meshName = meshName,
                timestampMillis = System.currentTimeMillis(),
                meshAddress = null)
        }
    }

    companion object {
        internal val log = Logging.getLogger("BleDeviceScanner")
        private val MANUFACTURER_ID_BYTES = byteArrayOf(0x11, 0x02)
        private val MANUFACTURER_ID = byteArrayToInt(MANUFACTURER_ID_BYTES)
        private val UNKNOWN_HEADER_BYTES = byteArrayOf(0x11, 0x22)

        /**
         * Supports two layouts: the id bytes at positions 6..7 in a payload longer than 12 bytes,
         * or at 0..1 in one longer than 6 bytes. In both, the type byte sits 6 bytes after the
         * id's start.
         */
        internal fun parseManufacturerData(manufacturerData : ByteArray):DeviceType? {
            val size = manufacturerData.size

            val offset = when {
                // This layout is tested first, so a payload whose id bytes match at both positions
                // is read with offset 6.
                size > 12 && MANUFACTURER_ID_BYTES.contentEquals(manufacturerData.sliceArray(6..7)) ->
                    6
                size > 6 && MANUFACTURER_ID_BYTES.contentEquals(manufacturerData.sliceArray(0..1)) ->
                    0
                else -> {
                    // A 6-byte payload with this header is dropped silently, without the error log
                    // that other unmatched payloads get.
                    if (size == 6 && UNKNOWN_HEADER_BYTES.contentEquals(manufacturerData.sliceArray(0..1))) {
                        return null
                    }
                    log.e("Unexpected manufacturer data format: ${DataBytes(manufacturerData)}")
                    return null
                }
            }
            // The size checks above guarantee this index exists, since it is 12 or 6. The unsigned
            // view makes the type byte read as 0..255 rather than a negative number.
            val type = manufacturerData.asUByteArray()[offset + 6]

            val deviceType = DeviceType.from(type)
            if (deviceType == null) {
                log.w("Unknown device type: $type")
            }
            return deviceType
        }
    }
}

/**
 * Packs bytes in little-endian order, with the first byte lowest. For example, [0x34, 0x12] gives
 * 0x34 or (0x12 shl 8) = 0x1234.
 */
private fun byteArrayToInt(bytes: ByteArray): Int {
    var result = 0
    var bit = 0
    for (byte in bytes) {
        // bytes are signed, but we need an unsigned value, so we mask off the sign extension
        result = result or ((byte.toInt() and 0xFF) shl bit)
        // every byte is one octet size or 8 bits
        bit += 8
    }
    return result
}
