/*
 * Turns the cloud playback callbacks for motion detection ranges into the result of a suspended
 * coroutine. The result is the list of ranges, with null treated as empty, or a
 * CloudCameraTuyaError built from the error code.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.CloudCameraTuyaError
import com.selrono.tuyasdk.TuyaError
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MotionClipsPlaybackCallback(
    private val cont: Continuation<Result<List<TimeRangeBean>, TuyaError>>
) : CloudPlaybackCallback() {

    override fun getMotionDetectionByTimeSlice(listBeans: List<TimeRangeBean>?) {
        // A continuation resumes only once, so each request must end with exactly one of these
        // callbacks.
        cont.resume(Ok(listBeans ?: listOf()))
    }

    override fun onError(code: Int) {
        TuyaDeviceApiImpl.log.e("failed to load motion clips, error code = $code")
        val error: Result<Nothing, TuyaError> = Err(CloudCameraTuyaError("$code", null))
        cont.resume(error)
    }
}
