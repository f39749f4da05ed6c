/*
 * Ends a suspended exposure prompt as cancelled: a click resumes the waiting continuation with an
 * Err holding a new CancellationException.
 */
package com.selrono.oneapp.trueimage.capture

import android.view.View

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.oneapp.databinding.FragmentTrueImageCaptureBinding

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ExposureCancelClickListener(
    private val binding: FragmentTrueImageCaptureBinding,
    private val cont: CancellableContinuation<Result<ExposureSetting, CancellationException>>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Disabling the button blocks a second click, since resuming the same continuation twice
        // throws IllegalStateException.
        binding.cancelButton.isClickable = false
        cont.resume(Err(CancellationException()))
    }
}
