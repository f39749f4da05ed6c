/*
 * Derives a string signature from a file's contents, or an OneAppError.
 */
package com.selrono.oneapp.data.images.signature

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import java.io.File

interface ImageSignatureGenerator {
    fun generate(file: File): Result<String, OneAppError>
}
