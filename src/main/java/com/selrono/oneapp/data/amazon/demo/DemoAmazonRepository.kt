/*
 * Supplies a token exchange that needs no network and ignores the code it receives.
 */
package com.selrono.oneapp.data.amazon.demo

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.amazon.AmazonRepository
import com.selrono.oneapp.domain.amazon.AmazonToken

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay

@Singleton
class DemoAmazonRepository @Inject constructor() : AmazonRepository {

    override suspend fun exchangeAccessCodeForTokens(code: String): Result<AmazonToken, OneAppError> {
        // Suspends for 500 ms to imitate a network round trip.
        delay(500)
        // Always returns Ok, whatever code is passed in, with an expiry of 3600.
        return Ok(AmazonToken("", "", "", 3600))
    }
}
