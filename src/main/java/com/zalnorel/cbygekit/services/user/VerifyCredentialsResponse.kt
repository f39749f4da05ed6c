package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response from verifying a user's credentials - it returns the user version number.
 *
 * @param version The user version number
 */
@Serializable
internal data class VerifyCredentialsResponse(
    @SerialName("user_version")
    val version: Int,
) : Response()
