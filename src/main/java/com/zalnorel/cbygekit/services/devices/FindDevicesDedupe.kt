package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord

/**
 * Убирает дубликаты по mac: [scanningDevices] идут первыми,
 * при совпадении mac остаётся первая встреченная запись
 */
internal class FindDevicesDedupe {
    operator fun invoke(
        knownDevices: Collection<DeviceRecord>,
        scanningDevices: Collection<DeviceRecord>,
    ): List<DeviceRecord> {
        val seenMacs = HashSet<Any?>()
        val uniqueRecords = ArrayList<DeviceRecord>()

        // scanningDevices come first, so a scanned record beats a known one with the same mac;
        // e.g. [A1] + [A0, B0] gives [A1, B0].
        for (record in scanningDevices + knownDevices) {
            if (seenMacs.add(record.mac)) {
                uniqueRecords.add(record)
            }
        }

        return uniqueRecords
    }
}
