/*
 * Keeps in-memory state for devices being commissioned: the pending device for each MAC address
 * and a count of commissioning attempts for each MAC. One coroutine Mutex guards both maps, so
 * every read and write runs one at a time across coroutines.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.commission.CommissionDevice
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class CommissioningDeviceStorageDefault : CommissioningDeviceStorage {

    private val commissionTries = hashMapOf<MacAddress, CommissionTryRecord>()
    private val commissionDevices = hashMapOf<MacAddress, CommissionDevice>()
    private val lock = Mutex()

    override suspend fun addCommissioningDevice(device: CommissionDevice) = lock.withLock {
        // The map is keyed by the device id's MAC, so adding a second device with the same MAC
        // replaces the first.
        commissionDevices[device.id.mac] = device
    }

    override suspend fun getCommissioningDevice(mac: MacAddress) = lock.withLock {
        commissionDevices[mac]
    }

    override suspend fun deleteCommissionDevice(mac: MacAddress): Unit = lock.withLock {
        commissionDevices.remove(mac)
    }

    override suspend fun recordCommissionTry(mac: MacAddress) = lock.withLock {
        // A MAC with no record counts from 0, so its first try stores 1 and its third stores 3.
        val prevTriesCount = commissionTries[mac]?.triesCount ?: 0
        commissionTries[mac] = CommissionTryRecord(mac, prevTriesCount + 1)
    }

    override suspend fun getCommissionTries(mac: MacAddress) = lock.withLock {
        commissionTries[mac]
    }

    override suspend fun deleteCommissionTries(mac: MacAddress): Unit = lock.withLock {
        commissionTries.remove(mac)
    }
}
