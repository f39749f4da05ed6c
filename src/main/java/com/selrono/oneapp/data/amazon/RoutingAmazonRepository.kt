/*
 * Forwards each token exchange either to the Real or to the Demo repository, both injected by
 * qualifier, and lets DemoRepository decide which one receives the call.
 */
package com.selrono.oneapp.data.amazon

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.amazon.AmazonRepository
import com.selrono.oneapp.domain.amazon.AmazonToken
import com.selrono.oneapp.domain.demo.DemoRepository

import javax.inject.Inject

class RoutingAmazonRepository @Inject constructor(
    @Real private val real: AmazonRepository,
    @Demo private val demo: AmazonRepository,
    private val router: DemoRepository
) : AmazonRepository {

    /**
     * getSource gets demo before real plus a lambda that forwards the code to whichever repository
     * it is handed; the Result comes back as is.
     */
    override suspend fun exchangeAccessCodeForTokens(code: String): Result<AmazonToken, OneAppError> =
        router.getSource(demo, real) { repository ->
        repository.exchangeAccessCodeForTokens(code)
        }
}
