/*
 * Holds demo favorite colors in memory: one state flow, seeded with the demo list, backs observe,
 * while add and delete swap in a new list and always return Ok.
 */
package com.selrono.oneapp.data.colors

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class DemoColorFavoriteRepository @Inject constructor(
) : ColorFavoriteRepository {
    private val demoFavorites = MutableStateFlow(DemoData.ColorFavorites.DEMO_COLOR_FAVORITES)

    override fun observe(): Flow<List<Color>> = demoFavorites

    override suspend fun add(color: Color): Result<Unit, OneAppError> {
        // Plus appends even when the color is already present, so duplicates are kept.
        demoFavorites.value = demoFavorites.value + color
        return Ok(Unit)
    }

    override suspend fun delete(color: Color): Result<Unit, OneAppError> {
        // Minus removes only the first equal entry; removing an absent color changes nothing.
        demoFavorites.value = demoFavorites.value - color
        return Ok(Unit)
    }
}
