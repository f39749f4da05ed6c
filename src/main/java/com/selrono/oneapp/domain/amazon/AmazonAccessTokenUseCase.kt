/*
 * Exchanges an Amazon access code for tokens by delegating to AmazonRepository, handing the
 * ResultParamUseCase base the IO dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.amazon

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class AmazonAccessTokenUseCase @Inject constructor(
    private val repository: AmazonRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor
) : ResultParamUseCase<AmazonToken, OneAppError, AmazonAccessTokenUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * The repository's Result is returned unchanged: no validation of the code or mapping of the
     * error happens here.
     */
    override suspend fun execute(params: Params): Result<AmazonToken, OneAppError> {
        return repository.exchangeAccessCodeForTokens(params.code)
    }

    class Params(val code: String)
}
