/*
 * Holds one user's identity, credentials and tokens, as stored by Keychain.
 */
package com.zalnorel.cbygekit.foundation.storage

internal data class AuthInfo(
    val userId: Int,
    val email: String,
    val password: String,
    val accessToken: String,
    val refreshToken: String,
    val authorize: String
)
