package com.selrono.oneapp.data.colors

import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import com.selrono.oneapp.domain.demo.DemoRepository
import javax.inject.Inject

/**
 * RoutingColorFavoriteRepository delegates to either the real or demo ColorFavoriteRepository,
 * depending on whether the user is in the "Demo" mode.
 */
class RoutingColorFavoriteRepository @Inject constructor(
    @Real private val real: ColorFavoriteRepository,
    @Demo private val demo: ColorFavoriteRepository,
    private val router: DemoRepository
) : ColorFavoriteRepository {

    /**
     * observe uses switchSource because it returns a stream from whichever of demo or real the
     * router selects.
     */
    override fun observe() = router.switchSource(demo, real) { it.observe() }

    /**
     * add and delete are one-shot suspend calls, so they resolve a single source through
     * getSource.
     */
    override suspend fun add(color: Color) = router.getSource(demo, real) { it.add(color) }

    override suspend fun delete(color: Color) = router.getSource(demo, real) { it.delete(color) }
}
