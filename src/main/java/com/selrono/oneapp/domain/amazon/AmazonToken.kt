/*
 * Holds the token pair, token type and expiry from the code exchange.
 */
package com.selrono.oneapp.domain.amazon

data class AmazonToken(
    val accessToken: String,
    val refreshToken : String,
    val tokenType: String,
    val expiresIn: Int
)
