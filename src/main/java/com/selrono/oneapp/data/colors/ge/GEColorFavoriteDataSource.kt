/*
 * Adds, removes and streams favorite colors through the GE user service, mapping colors between
 * domain and SDK models and SDK errors into OneAppError. Writes go straight to the service and
 * then ask the observable source to refresh, so observers see the change; reads come only from
 * that observable source.
 */
package com.selrono.oneapp.data.colors.ge

import com.zalnorel.cbygekit.services.user.UserService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.domain.FavoriteColorNotExistsError
import com.selrono.oneapp.domain.FavoriteColorsListIsEmptyError
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.colors.model.Color
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// Aliases for the GE SDK color types, which share their simple names with the domain model.
typealias SDKColor = com.zalnorel.cbygekit.product.Color
typealias SDKCCTColor = com.zalnorel.cbygekit.product.CCTColor
typealias SDKRGBColor = com.zalnorel.cbygekit.product.RGBColor

class GEColorFavoriteDataSource @Inject constructor(
    private val observableColorFavorite: GEObservableColorFavoriteDataSource,
    private val userService: UserService,
    val geColorMapper: GEColorToColorMapper,
    private val colorMapper: ColorToGEColorMapper,
    private val errorMapper: GEErrorMapper
) {

    suspend fun add(color: Color): Result<Unit, OneAppError> {
        // The service's success value is dropped and replaced with Unit; only a failure is kept,
        // translated by errorMapper.
        val resultAddFavoriteProgram = userService.addFavoriteColor(colorMapper.map(color))
        val result = when (resultAddFavoriteProgram) {
            is Ok -> Ok(Unit)
            is Err -> Err(errorMapper.map(resultAddFavoriteProgram.error))
        }
        // A refresh is requested only after a successful add, so a failed add leaves the observed
        // list alone.
        if (result is Ok) {
            observableColorFavorite.forceUpdate()
        }
        return result
    }

    suspend fun delete(color: Color): Result<Unit, OneAppError> {
        val resultRemoveFavoriteProgram = userService.removeFavoriteColor(colorMapper.map(color))
        val result = when (resultRemoveFavoriteProgram) {
            is Ok -> Ok(Unit)
            is Err -> Err(errorMapper.map(resultRemoveFavoriteProgram.error))
        }
        if (result is Ok) {
            observableColorFavorite.forceUpdate()
        } else if (result is Err) {
            // These two errors still force a refresh, so the observed list is re-read from the
            // service, while the Err is still returned to the caller.
            when (result.error) {
                is FavoriteColorsListIsEmptyError,
                is FavoriteColorNotExistsError -> observableColorFavorite.forceUpdate()
                else -> {
                    // nop
                }
            }
        }
        return result
    }

    /**
     * Failures from upstream or from mapping are rethrown as the OneAppError from errorMapper, so
     * collectors never see raw SDK exceptions.
     */
    fun observe(): Flow<List<Color>> =
        observableColorFavorite.observe()
            .map { list -> list.map { geColorMapper.map(it) } }
            .catch { throw errorMapper.map(it) }
}
