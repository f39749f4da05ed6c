/*
 * Deletes a location and then, only if that succeeded, asks ImageRepository to delete the
 * location's image and records an analytics event; a failed location delete is returned and skips
 * both steps.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.analytics.AnalyticsService
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.images.DeleteLocationImageRequest
import com.selrono.oneapp.domain.images.ImageRepository
import javax.inject.Inject

class DeleteLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    private val analyticsService: AnalyticsService,
    private val images: ImageRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, DeleteLocationUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        return repository.delete(params.locationId)
            .andThen {
                // The value returned by images.delete is not inspected, so the result depends only
                // on the location delete.
                images.delete(DeleteLocationImageRequest(params.locationId))
                analyticsService.recordEvent("location_deleted")
                // Success is reported as Ok(Unit) once the image call and analytics event have
                // run.
                Ok(Unit)
            }
    }

    data class Params(val locationId: String)
}
