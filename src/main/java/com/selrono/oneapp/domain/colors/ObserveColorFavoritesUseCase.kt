/*
 * Returns the repository's Flow of favorite colors without changing it. The io dispatcher and
 * error interceptor go to the FlowableUseCase base, and execute takes no parameters.
 */
package com.selrono.oneapp.domain.colors

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import com.selrono.oneapp.domain.common.FlowableUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveColorFavoritesUseCase @Inject constructor(
        private val repository: ColorFavoriteRepository,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : FlowableUseCase<List<Color>>(dispatchers.io, errorInterceptor) {

    override fun execute(): Flow<List<Color>> = repository.observe()
}
