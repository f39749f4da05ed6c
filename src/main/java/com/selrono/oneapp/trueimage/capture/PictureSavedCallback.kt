/*
 * Bridges the CameraX image-saved callback into a suspended coroutine, resuming it with Ok holding
 * the picture's Uri or Err holding the capture failure.
 */
package com.selrono.oneapp.trueimage.capture

import android.net.Uri

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toUri

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class PictureSavedCallback(
    private val cont: CancellableContinuation<Result<Uri, ImageCaptureException>>,
    private val outputFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The isActive check skips a cancelled continuation, and when CameraX reports no savedUri
        // the Uri of the known output file is used.
        if (cont.isActive) cont.resume(Ok(output.savedUri ?: outputFile.toUri()))
    }

    override fun onError(exception: ImageCaptureException) {
        if (cont.isActive) cont.resume(Err(exception))
    }
}
