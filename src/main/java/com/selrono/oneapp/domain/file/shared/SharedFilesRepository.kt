/*
 * Declares saving a shared file locally from either a File or a URI string, each returning Unit or
 * OneAppError.
 */
package com.selrono.oneapp.domain.file.shared

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import java.io.File

interface SharedFilesRepository {
    suspend fun saveLocally(
        inputFile: File,
        name: String,
        mimeType: String,
        type: SharedFileType
    ): Result<Unit, OneAppError>

    /**
     * SaveLocallySharedFileUseCase calls this URI-string variant.
     */
    suspend fun saveLocally(
        inputUri: String,
        name: String,
        mimeType: String,
        type: SharedFileType
    ): Result<Unit, OneAppError>
}
