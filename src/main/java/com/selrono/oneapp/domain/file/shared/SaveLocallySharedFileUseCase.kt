/*
 * Saves a shared image or video, given by a URI string, through SharedFilesRepository, as a
 * CompletionParamUseCase built with the IO dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.file.shared

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class SaveLocallySharedFileUseCase @Inject constructor(
    private val repository: SharedFilesRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor,
): CompletionParamUseCase<OneAppError, SaveLocallySharedFileUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    /**
     * Calls the URI overload of saveLocally, with named arguments so that each Params field
     * reaches its matching parameter; the File overload is not used here.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.saveLocally(
            inputUri = params.inputUri,
            name = params.name,
            mimeType = params.mimeType,
            type = params.type
        )

    /**
     * type picks Image or Video; name and mimeType are passed through without checks.
     */
    class Params(
        val inputUri: String,
        val name: String,
        val mimeType: String,
        val type: SharedFileType
    )
}
