/*
 * Sends each ImageRepository call to either the demo or the real implementation, leaving the
 * choice of which one to DemoRepository. Each method passes both repositories and a block naming
 * the operation, and the router decides which of the two runs it. observe uses switchSource
 * because it returns a Flow, while update, refresh and delete are suspend calls and use getSource.
 */
package com.selrono.oneapp.data.images

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.images.ImageRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RoutingImageRepository @Inject constructor(
    @Real private val real: ImageRepository,
    @Demo private val demo: ImageRepository,
    private val router: DemoRepository
) : ImageRepository {

    override fun observe(request: ImageRequest): Flow<Image?> {
        // The demo repository is passed before the real one, and the same order is kept in every
        // call below.
        return router.switchSource(demo, real) {
            observe(request)
        }
    }

    override suspend fun update(request: ImageRequest, uri: String): Result<Image, OneAppError> {
        // The Result comes from whichever source the router picks and is returned without change.
        return router.getSource(demo, real) {
            update(request, uri)
        }
    }

    override suspend fun refresh(request: ImageRequest): Result<Image, OneAppError> {
        return router.getSource(demo, real) {
            refresh(request)
        }
    }

    override suspend fun delete(request: ImageRequest): Result<Unit, OneAppError> {
        return router.getSource(demo, real) {
            delete(request)
        }
    }
}
