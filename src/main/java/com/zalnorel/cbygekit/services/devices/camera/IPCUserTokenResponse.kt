/*
 * Deserialized reply holding a user token, a numeric supplier and a user id.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId is read from the serialized key suserid.
 */
@Serializable
data class IPCUserTokenResponse(
    val userToken: String,
    val ipcSupplier: Int,
    @SerialName("suserid")
    val userId: String,
) : Response()
