/*
 * Serves the real token exchange by passing each code straight to AmazonOAuthServiceTokenCreator
 * and returning its Result unchanged, with nothing added around the call.
 */
package com.selrono.oneapp.data.amazon.real

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.amazon.AmazonRepository
import com.selrono.oneapp.domain.amazon.AmazonToken

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RealAmazonRepository @Inject constructor(
    val creator: AmazonOAuthServiceTokenCreator
) : AmazonRepository {

    override suspend fun exchangeAccessCodeForTokens(code: String): Result<AmazonToken, OneAppError> =
            creator.createAccessToken(code)
}
