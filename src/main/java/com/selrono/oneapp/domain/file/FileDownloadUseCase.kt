/*
 * Wraps FileDownloadRepository.download as a CompletionParamUseCase, handing the IO dispatcher and
 * the error interceptor to the base class.
 */
package com.selrono.oneapp.domain.file

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FileDownloadUseCase @Inject constructor(
    private val repository: FileDownloadRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor,
) : CompletionParamUseCase<OneAppError, FileDownloadUseCase.Params>(
    dispatchers.io,
    errorInterceptor
){

    /**
     * Forwards both parameters unchanged to the repository and returns its result, success or
     * OneAppError, as is.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.download(params.url, params.uri)

    /**
     * Holds the source url and the destination uri as plain strings.
     */
    class Params(val url: String, val uri: String)
}
