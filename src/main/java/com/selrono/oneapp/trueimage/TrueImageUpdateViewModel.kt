/*
 * Crops a captured pair of "on" and "off" images to a chosen rectangle, uploads them for a device
 * or group, and tracks the display name of that target. saveImages drives the upload: cropImages
 * writes both crops into temp files on the IO dispatcher, uploadImages turns the user's location
 * into a request and calls the update use case, and the temp files are then released whatever the
 * outcome. View state carries the uploading flag and the name, while success or failure goes out
 * as a one-off message. Factory supplies the filter when each instance is created.
 */
package com.selrono.oneapp.trueimage

import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.map
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.images.trueimage.DeviceTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.GroupTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.TrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.UpdateTrueImageUseCase
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.elements.cropper.BitmapCropHelper
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.getName
import com.selrono.oneapp.trueimage.capture.CapturedTrueImages
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The filter decides both which devices feed the displayed name and which kind of request is
 * uploaded.
 */
class TrueImageUpdateViewModel(
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val updateTrueImageUseCase: UpdateTrueImageUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    val fileHelper: FileHelper,
    private val cropHelper: BitmapCropHelper,
    private val dispatchers: AppDispatchers,
    val filter: DeviceControlFilter
) : BaseViewModel<TrueImageUpdateViewState, TrueImageUpdateViewMessage>(
    TrueImageUpdateViewState()
) {
    /**
     * Holds the running save so that a second call while it is still active is ignored by the
     * check below.
     */
    private var saveJob: Job? = null

    init {
        observeName()
    }

    fun saveImages(images: CapturedTrueImages, cropRect: RectF, matrix: Matrix) {
        if (saveJob?.isActive == true) return
        saveJob = viewModelScope.launch {
            setState { copy(uploading = true) }

            // The upload runs only when cropping returns Ok; on a crop failure cropImages has
            // already released its own files, so the finally block never sees them.
            val result = cropImages(images, cropRect, matrix).andThen { cropped ->
                try {
                    uploadImages(cropped)
                } finally {
                    // We want to ensure that our temp image files are properly cleaned up
                    withContext(NonCancellable + dispatchers.io) {
                        // Releasing here covers upload success, upload failure and cancellation
                        // alike; without NonCancellable, withContext inside a cancelled coroutine
                        // would throw at once and the files would stay held.
                        fileHelper.releaseTempFile(cropped.onFile)
                        fileHelper.releaseTempFile(cropped.offFile)
                    }
                }
            }

            // Fire off any success/error UI alerts
            when (result) {
                is Ok -> sendMessage(TrueImageUpdateViewMessage.UpdateSuccessful)
                is Err -> sendMessage(TrueImageUpdateViewMessage.UpdateFailed(result.error))
            }

            setState { copy(uploading = false) }
        }
    }

    /**
     * Returns Ok only when both temp files are acquired and both crops succeed, handing ownership
     * of the files to the caller; on any error it releases whatever it acquired and returns the
     * Err.
     */
    private suspend fun cropImages(
        originalImages: CapturedTrueImages,
        cropRect: RectF,
        matrix: Matrix
    ): Result<CroppedTrueImageFiles, Throwable> = withContext(dispatchers.io) {
        // Acquire a temp file for each cropped image
        val onFileResult = fileHelper.acquireTempFile()
        val offFileResult = fileHelper.acquireTempFile()

        // A Result that is not Ok is an Err, so at least one getError here is non-null. For
        // example, if the first acquire fails and the second succeeds, the first error is returned
        // and the second file is still released below.
        val result = if (onFileResult !is Ok || offFileResult !is Ok) {
            // If either result is not an OK, then we want to propagate that error upwards
            Err(onFileResult.getError() ?: offFileResult.getError()!!)
        } else {
            // Crop the "on" image, contingent upon its success do the off image...
            cropHelper.cropImage(originalImages.onUri, onFileResult.value, cropRect, matrix).andThen {
                // The "off" crop is attempted only after the "on" crop succeeds, so a failure on
                // the first image skips the second.
                cropHelper.cropImage(originalImages.offUri, offFileResult.value, cropRect, matrix)
            }.andThen {
                Ok(CroppedTrueImageFiles(onFileResult.value, offFileResult.value))
            }
        }

        if (result is Err) {
            Timber.e(result.error, "Failed to crop images")

            // Each file is released only if its acquire succeeded; get() is null for an Err.
            onFileResult.get()?.let { fileHelper.releaseTempFile(it) }
            offFileResult.get()?.let { fileHelper.releaseTempFile(it) }
        }

        return@withContext result
    }

    /**
     * A failed location lookup short-circuits before the update use case is called, and the use
     * case's success value is dropped to Unit.
     */
    private suspend fun uploadImages(images: CroppedTrueImageFiles): Result<Unit, OneAppError> {
        val request = getUserLocationUseCase()
            .map { location -> getTrueImageRequest(filter, location.id) }

        return request.andThen { req ->
            val params = UpdateTrueImageUseCase.Params(
                request = req,
                onUri = Uri.fromFile(images.onFile).toString(),
                offUri = Uri.fromFile(images.offFile).toString()
            )

            updateTrueImageUseCase(params)
        }.map { Unit }
    }

    /**
     * A device filter yields its id with the location; a group filter also carries its room id. A
     * room filter throws IllegalStateException instead of returning an Err.
     */
    private fun getTrueImageRequest(filter: DeviceControlFilter, locationId: String): TrueImageRequest {
        return when (filter) {
            is DeviceControlFilter.RoomFilter -> throw IllegalStateException("Rooms are not supported in the true image flow")
            is DeviceControlFilter.DeviceFilter -> DeviceTrueImageRequest(filter.id, locationId)
            is DeviceControlFilter.GroupFilter -> GroupTrueImageRequest(filter.roomId, filter.id, locationId)
        }
    }

    /**
     * Upstream errors from observing the devices become an error name and end the flow. Each later
     * emission of matching devices is mapped to a name and set as a success. The collection stops
     * when viewModelScope is cleared.
     */
    private fun observeName() {
        observeDevicesUseCase.observe(
            ObserveDevicesUseCase.Params(
                predicate = filter.predicate
            )
        ).catch { error ->
            setState { copy(name = Complete.withError(error)) }
        }.map { devices ->
            devices.getName(filter)
        }.onEach { name ->
            setState { copy(name = Complete.withSuccess(name)) }
        }.launchIn(viewModelScope)
    }

    /**
     * The filter is passed to create for each instance, while the other dependencies come from
     * injection.
     */
    class Factory @Inject constructor(
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val updateTrueImageUseCase: UpdateTrueImageUseCase,
        private val getUserLocationUseCase: GetUserLocationUseCase,
        private val fileHelper: FileHelper,
        private val cropHelper: BitmapCropHelper,
        private val dispatchers: AppDispatchers
    ) {
        fun create(filter: DeviceControlFilter) = TrueImageUpdateViewModel(
            observeDevicesUseCase = observeDevicesUseCase,
            updateTrueImageUseCase = updateTrueImageUseCase,
            getUserLocationUseCase = getUserLocationUseCase,
            fileHelper = fileHelper,
            cropHelper = cropHelper,
            dispatchers = dispatchers,
            filter = filter
        )
    }
}
