/*
 * Adds a color to the favorites by wrapping it in Params and passing it to the repository's add,
 * whose Result is returned unchanged. The io dispatcher and error interceptor are only handed to
 * the CompletionParamUseCase base.
 */
package com.selrono.oneapp.domain.colors

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlin.Unit

class AddColorFavoriteUseCase @Inject constructor(
        private val repository: ColorFavoriteRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, AddColorFavoriteUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * Params carries the single color through the base class's one-parameter contract.
     */
    data class Params(val color: Color)

    override suspend fun execute(params: Params): Result<Unit, OneAppError> = repository.add(params.color)
}
