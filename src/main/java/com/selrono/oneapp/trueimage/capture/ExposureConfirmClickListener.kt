/*
 * Ends a suspended exposure prompt with the user's choice: a click disables the next/done button
 * and resumes the waiting continuation with Ok.
 */
package com.selrono.oneapp.trueimage.capture

import android.view.View

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.databinding.FragmentTrueImageCaptureBinding

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ExposureConfirmClickListener(
    private val binding: FragmentTrueImageCaptureBinding,
    private val cont: CancellableContinuation<Result<ExposureSetting, CancellationException>>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.nextDoneButton.isClickable = false
        // toInt truncates the slider value toward zero, so 12.7 becomes 12; it is paired with
        // whether auto exposure is checked.
        cont.resume(Ok(ExposureSetting(binding.exposureSlider.value.toInt(), binding.autoExposureButton.isChecked)))
    }
}
