/*
 * Decodes a response whose single `list` field holds `LocationRemote` entries.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.Serializable

@Serializable
internal data class LocationRemoteResponse(
    val list: List<LocationRemote>,
) : Response()
