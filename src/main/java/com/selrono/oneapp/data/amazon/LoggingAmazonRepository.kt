/*
 * Wraps the repository injected under the Routing qualifier and logs the token exchange through
 * Timber, once before the call and once with its Result. The same Result goes back to the caller
 * unchanged.
 */
package com.selrono.oneapp.data.amazon

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.amazon.AmazonRepository
import com.selrono.oneapp.domain.amazon.AmazonToken

import javax.inject.Inject

import timber.log.Timber

class LoggingAmazonRepository @Inject constructor(
    @Routing private val repository: AmazonRepository
) : AmazonRepository {

    override suspend fun exchangeAccessCodeForTokens(code: String): Result<AmazonToken, OneAppError> {
        Timber.d("exchangeAccessCodeForTokens")
        // Exceptions are not caught here, so a throwing delegate skips the second log line.
        val result = repository.exchangeAccessCodeForTokens(code)
        Timber.d("exchangeAccessCodeForTokens: $result")
        return result
    }
}
