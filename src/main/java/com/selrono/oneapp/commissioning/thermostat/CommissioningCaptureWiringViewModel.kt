/*
 * Saves a photo taken for thermostat wiring as a local shared JPEG file and reports the outcome as
 * a one-shot message. onImageObtained launches a coroutine in viewModelScope, builds the save
 * parameters, calls the use case, and sends ImageSaved or ImageNotSaved depending on the result.
 * The view state never changes. Factory builds the view model with the single state object and the
 * injected use case.
 */
package com.selrono.oneapp.commissioning.thermostat

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.file.shared.SaveLocallySharedFileUseCase
import com.selrono.oneapp.domain.file.shared.SharedFileType
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CommissioningCaptureWiringViewModel(
    initialState: CommissioningCaptureWiringPhotoViewState,
    private val saveLocallySharedFileUseCase: SaveLocallySharedFileUseCase
) : BaseViewModel<CommissioningCaptureWiringPhotoViewState, CommissioningCaptureWiringPhotoViewMessage>(initialState) {

    fun onImageObtained(imageUri: Uri) {
        viewModelScope.launch {
            val params = SaveLocallySharedFileUseCase.Params(
                inputUri = imageUri.toString(),
                name = "thermostat_image_${System.currentTimeMillis()}" + ".jpg",
                mimeType = "image/jpeg",
                type = SharedFileType.Image
            )

            // onFailure and onSuccess each run only for their own outcome, so every call sends
            // exactly one message.
            saveLocallySharedFileUseCase(params).also { result ->
                result.onFailure { error ->
                    Timber.e(error, "Image could not be saved")
                    sendMessage(CommissioningCaptureWiringPhotoViewMessage.ImageNotSaved)
                }
                result.onSuccess {
                    sendMessage(CommissioningCaptureWiringPhotoViewMessage.ImageSaved)
                }
            }
        }
    }

    class Factory @Inject constructor(
        private val saveLocallySharedFileUseCase: SaveLocallySharedFileUseCase
    ) {
        /**
         * The single state object is passed as the initial state, so the Factory needs no state
         * argument.
         */
        fun create() = CommissioningCaptureWiringViewModel(
            CommissioningCaptureWiringPhotoViewState,
            saveLocallySharedFileUseCase,
        )
    }

}
