package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Refresh token response object.
 */
@Serializable
data class RefreshTokenResponse(
    @SerialName(value = "access_token") var accessToken: String,
    @SerialName(value = "refresh_token") var refreshToken: String,
    @SerialName(value = "expire_in") var expireIn: Int
) : Response()
