/*
 * Parses the add-camera reply, mapping the tuyauserid key onto tuyaUserId alongside region and
 * token.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCDeviceAddResponse(
    @SerialName("tuyauserid") val tuyaUserId: String,
    val region: String,
    val token: String
) : Response()
