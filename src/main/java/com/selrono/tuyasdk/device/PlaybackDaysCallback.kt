/*
 * Runs a cloud playback day request through SDK callbacks. The day list, with null treated as
 * empty, or an error code resumes the waiting coroutine. A cloud status success also queries media
 * counts and updates the storage status. The secret and the authority arrive in separate
 * callbacks. Each is kept in a field, and every arrival writes the current pair into device state,
 * which holds credentials only when both are set.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.CloudCameraTuyaError
import com.selrono.tuyasdk.TuyaError
import com.tuya.smart.camera.middleware.cloud.bean.CloudDayBean
import kotlinx.coroutines.launch
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PlaybackDaysCallback(
    private val cont: Continuation<Result<List<CloudDayBean>, TuyaError>>,
    private val impl: TuyaDeviceApiImpl
): CloudPlaybackCallback() {

    var authority: String? = null
    var secret: String? = null

    override fun getCloudDayList(daysInMonth: List<CloudDayBean>?) {
        cont.resume(Ok(daysInMonth ?: listOf()))
    }

    override fun getCloudStatusSuccess(status: Int) {
        // This object is passed as the callback, so the replies to the media count query also
        // arrive here.
        impl.cameraCloudSDK.getCloudMediaCount(
            impl.manager.id.value,
            TimeZone.getDefault().id,
            this
        )
        impl.updateStorageStatus(status)
    }

    override fun getCloudSecret(secret: String?) {
        TuyaDeviceApiImpl.log.d("Got cloud camera ${impl.manager.id} secret")
        this.secret = secret
        updateCredentials()
    }

    override fun getAuthorityGet(authority: String?) {
        TuyaDeviceApiImpl.log.d("Got cloud camera ${impl.manager.id} authority")
        this.authority = authority
        updateCredentials()
    }

    override fun onError(code: Int) {
        TuyaDeviceApiImpl.log.e("failed to load days for cloud playback, error code = $code")
        val error: Result<Nothing, TuyaError> = Err(CloudCameraTuyaError("$code", null))
        cont.resume(error)
    }

    private fun updateCredentials() {
        // Local copies fix the current values for the launched coroutine.
        val authority = authority
        val secret = secret
        impl.manager.scope.launch {
            impl.manager.modifyDeviceState(PlaybackCredentialsStateUpdate(authority, secret))
        }
    }
}
