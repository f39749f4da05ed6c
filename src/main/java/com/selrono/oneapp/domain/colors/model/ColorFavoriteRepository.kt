/*
 * Storage contract for favorite colors: add and delete suspend and report an OneAppError Result,
 * and observe returns a Flow of lists.
 */
package com.selrono.oneapp.domain.colors.model

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

interface ColorFavoriteRepository {

    suspend fun add(color: Color): Result<Unit, OneAppError>

    suspend fun delete(color: Color): Result<Unit, OneAppError>

    fun observe(): Flow<List<Color>>
}
