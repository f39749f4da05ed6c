/*
 * Logs the reachable scan record count at info level, and null is logged as "null".
 */
package com.zalnorel.cbygekit.services.devices

internal class ReachableRecordCountLogger {
    suspend operator fun invoke(reachableRecordCount: Int?) {
        DeviceServiceDefault.log.i("Reachable device scan record count changed: $reachableRecordCount")
    }
}
