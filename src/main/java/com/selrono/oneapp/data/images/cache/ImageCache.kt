/*
 * Stores image files under string keys and hands them back as Image values, with each operation
 * reporting failure as a OneAppError result.
 */
package com.selrono.oneapp.data.images.cache

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.Image
import java.io.File

interface ImageCache {
    fun put(key: String, file: File): Result<Image, OneAppError>
    fun get(key: String): Result<Image, OneAppError>
    fun remove(key: String): Result<List<String>, OneAppError>
    fun clear(): Result<Unit, OneAppError>
}
