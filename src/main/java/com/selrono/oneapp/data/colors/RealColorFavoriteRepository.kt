/*
 * Forwards every call to the GE favorite data source, adding only distinctUntilChanged on observe
 * so that a list equal to the previous one is not re-emitted; add and delete return whatever the
 * data source returns.
 */
package com.selrono.oneapp.data.colors

import com.selrono.oneapp.data.colors.ge.GEColorFavoriteDataSource
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

class RealColorFavoriteRepository @Inject constructor(
    private val geColorFavoriteDataSource: GEColorFavoriteDataSource
) : ColorFavoriteRepository {
    override fun observe() = geColorFavoriteDataSource.observe().distinctUntilChanged()

    override suspend fun add(color: Color) = geColorFavoriteDataSource.add(color)

    override suspend fun delete(color: Color) = geColorFavoriteDataSource.delete(color)
}
