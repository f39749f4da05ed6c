/*
 * Turns cloud playback callbacks into two deferred results: the list of clip times and the cloud
 * config tags. Clip pieces become TuyaTimeBean values. An error code fails whichever results are
 * still pending, so the waiting coroutines get a CloudCameraTuyaError.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.CloudCameraTuyaError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.playback.TuyaTimeBean
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean
import kotlinx.coroutines.CompletableDeferred

internal class ClipsPlaybackCallback(
    private val timeBeanResult: CompletableDeferred<Result<List<TuyaTimeBean>, TuyaError>>,
    private val tagsResult: CompletableDeferred<Result<String?, TuyaError>>
) : CloudPlaybackCallback() {

    override fun getCloudConfigDataTags(tags: String?) {
        // complete returns false on a deferred that is already completed, so only the first tags
        // value takes effect.
        tagsResult.complete(Ok(tags))
    }

    override fun getTimePieceInfoByTimeSlice(listBeans: List<TimePieceBean>?) {
        TuyaDeviceApiImpl.log.i("received ${listBeans?.size} playback clips")
        // A null clip list resolves as an empty success; type is always 0.
        timeBeanResult.complete(Ok(listBeans?.map {
            TuyaTimeBean(
                startTime = it.startTime,
                endTime = it.endTime,
                type = 0)
        } ?: listOf()))
    }

    override fun onError(code: Int) {
        TuyaDeviceApiImpl.log.e("failed to load clips, error code = $code")
        // The success type is Nothing, so this one value fits both deferreds.
        val error: Result<Nothing, TuyaError> = Err(CloudCameraTuyaError("$code", null))
        // the clips result may already be set while the tags result is still pending
        if (!timeBeanResult.isCompleted) {
            timeBeanResult.complete(error)
        }

        // The tags result is completed without a check, because complete has no effect if the tags
        // have already arrived.
        tagsResult.complete(error)
    }
}
