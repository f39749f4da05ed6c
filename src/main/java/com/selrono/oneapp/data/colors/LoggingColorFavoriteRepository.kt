/*
 * Wraps the repository bound under the Routing qualifier and logs each call through Timber: the
 * argument before delegating, then the returned Result, which is handed back unchanged. For
 * observe, the message is logged once when the flow is requested, not on each collection.
 */
package com.selrono.oneapp.data.colors

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LoggingColorFavoriteRepository @Inject constructor(
    @Routing private val repository: ColorFavoriteRepository
) : ColorFavoriteRepository {

    override fun observe(): Flow<List<Color>> {
        Timber.d("observe")
        return repository.observe()
            .log("LoggingColorFavoriteRepository: observe")
    }

    override suspend fun add(color: Color): Result<Unit, OneAppError> {
        Timber.d("add: color = $color")
        val result = repository.add(color)
        // The Result is printed as is, so both Ok and error outcomes are logged.
        Timber.d("add: $result")
        return result
    }

    override suspend fun delete(color: Color): Result<Unit, OneAppError> {
        Timber.d("delete: color = $color")
        val result = repository.delete(color)
        Timber.d("delete: $result")
        return result
    }
}
