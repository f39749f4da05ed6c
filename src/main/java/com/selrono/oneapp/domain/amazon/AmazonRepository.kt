package com.selrono.oneapp.domain.amazon

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError

/**
 * Implementations report failures through the OneAppError side of the Result.
 */
interface AmazonRepository {
    /**
     * Exchange an access code for a refresh token and an access token.
     */
    suspend fun exchangeAccessCodeForTokens(code: String): Result<AmazonToken, OneAppError>
}
