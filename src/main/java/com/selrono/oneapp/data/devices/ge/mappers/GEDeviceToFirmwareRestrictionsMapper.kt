/*
 * Returns the component keys that a device's firmware is too old to support, using the per-type
 * minimums in requiredVersions. A type with no entry yields an empty set, and a device with no
 * firmware version yields every key listed for its type.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.ComponentKey
import javax.inject.Inject

class GEDeviceToFirmwareRestrictionsMapper @Inject constructor(): Mapper<DeviceModel, Set<ComponentKey<*>>>{
    override suspend fun map(from: DeviceModel): Set<ComponentKey<*>> {
        return requiredVersions[from.type]?.let { requiredComponentVersions ->
            from.firmwareVersion?.let { currentVersion ->
                requiredComponentVersions.filter { (_, requiredVersion) ->
                    currentVersion.parts() < requiredVersion.parts()
                }.keys
            } ?: requiredComponentVersions.keys
        } ?: emptySet()
    }

    // Compares version parts pairwise over the common length
    operator fun List<Int>.compareTo(other: List<Int>): Int {
        // Only the common prefix is compared, so [1, 0] against [1, 0, 117] gives 0, which counts
        // as not older.
        for (i in 0 until minOf(this.size, other.size)) {
            val compare = this[i].compareTo(other[i])
            if (compare != 0) return compare
        }
        return 0
    }
}
