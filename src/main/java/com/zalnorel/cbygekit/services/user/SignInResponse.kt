/*
 * Holds the tokens, user id and expiry returned by sign-in, read from snake_case keys as a
 * Response subtype.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tokens and expiry are mutable after decoding, while userId and authorize stay fixed.
 */
@Serializable
data class SignInResponse constructor (
    @SerialName("access_token")
    var accessToken: String,
    @SerialName("refresh_token")
    var refreshToken: String,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("expire_in")
    var expireIn: Int,
    val authorize: String
) : Response()
