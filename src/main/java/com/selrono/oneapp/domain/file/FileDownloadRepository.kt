/*
 * Declares a suspending download from a URL to a target URI, with failure reported as a
 * OneAppError.
 */
package com.selrono.oneapp.domain.file

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError

interface FileDownloadRepository {
    suspend fun download(url: String, uri: String): Result<Unit, OneAppError>
}
