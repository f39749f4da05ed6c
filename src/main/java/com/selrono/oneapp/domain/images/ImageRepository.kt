/*
 * Contract for reading and changing images by request: observe streams an image or null, refresh
 * and update return an image or an error, and delete returns Unit or an error.
 */
package com.selrono.oneapp.domain.images

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlinx.coroutines.flow.Flow

interface ImageRepository {
    fun observe(request: ImageRequest): Flow<Image?>
    suspend fun refresh(request: ImageRequest): Result<Image, OneAppError>
    suspend fun update(request: ImageRequest, uri: String): Result<Image, OneAppError>
    suspend fun delete(request: ImageRequest): Result<Unit, OneAppError>
}
