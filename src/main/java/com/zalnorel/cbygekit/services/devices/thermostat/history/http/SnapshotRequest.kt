/*
 * Serializable request body for a snapshot query, keyed by rule_id, with optional datapoint,
 * paging and date-window fields, encoded through the shared encode helper.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.history.http

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnapshotRequest(
    @SerialName("rule_id")
    val ruleId: String,
    val datapoint: List<Int>?,
    val offset: Int?,
    val limit: Int?,
    val date: SnapshotRequestDate?,
) : Request {

    /**
     * Both bounds are required whenever a date window is sent; they go out as begin and end.
     */
    @Serializable
    data class SnapshotRequestDate(
        @SerialName("begin")
        val beginMillis: Long,
        @SerialName("end")
        val endMillis: Long
    )

    /**
     * Re-encoded on each access from the current property values, using this class's generated
     * serializer.
     */
    override val encoded: TextContent
        get() = encode(serializer(), this)
}
