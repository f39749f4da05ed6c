/*
 * Models a snapshot reply as a count plus a list of items, where each item is decoded by
 * SnapshotResponseItemSerializer rather than by generated field mapping.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.history.http

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.Serializable

@Serializable
data class SnapshotResponse(
    val count: Int,
    val list: List<Item>,
) : Response() {

    /**
     * The named fields are nullable because the serializer sets each one to null when its key is
     * absent, while datapoints is always present and is empty when no key parses as an integer.
     */
    @Serializable(with = SnapshotResponseItemSerializer::class)
    data class Item(
        val causeList: List<Int>?,
        val cmId: String?,
        val deviceId: String?,
        val id: String?,
        val ip: String?,
        val lastOffline: String?,
        val lastOnline: String?,
        val lastUpdate: String?,
        val online: String?,
        val snapshotDate: String?,
        val datapoints: Map<Int, Any>,
    )

}
