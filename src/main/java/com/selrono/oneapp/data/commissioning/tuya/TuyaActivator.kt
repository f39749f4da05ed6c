/*
 * Runs Tuya camera pairing by QR code. start builds a camera activator on the main dispatcher from
 * the token and Wi-Fi credentials, asks it for a QR code and starts it. The SDK then reports back
 * through the listener methods. These complete qrCode with the code or an error and move status
 * from Idle to Connecting, Error or Activated. On success the activator is released and the result
 * is kept in ipcDevice.
 */
package com.selrono.oneapp.data.commissioning.tuya

import com.zalnorel.cbygekit.services.devices.camera.IPCDevice
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.tuyasdk.ActivationTuyaError
import com.selrono.tuyasdk.TuyaErrorMapper
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class TuyaActivator @Inject constructor(
    private val activatorService: ITuyaDeviceActivator,
    private val errorMapper: TuyaErrorMapper,
    private val dispatchers: AppDispatchers
) : ITuyaSmartCameraActivatorListener {

    private var token: String? = null

    internal var credentials: WifiCredentials? = null

    private var cameraActivator: ITuyaCameraDevActivator? = null

    /**
     * Completes at most once per start: each start makes a new one.
     */
    var qrCode = CompletableDeferred<Result<String, Throwable>>()
        private set

    private val scope = CoroutineScope(dispatchers.io)
    private val _status = MutableStateFlow<ActivationStatus>(ActivationStatus.Idle)
    val status: Flow<ActivationStatus> = _status
    var ipcDevice: IPCDevice? = null

    suspend fun start(token: String, credentials: WifiCredentials) {
        this.token = token
        this.credentials = credentials
        // A completed deferred cannot complete again, so each start needs a fresh one for its own
        // QR result. Status is also reset to Idle.
        qrCode = CompletableDeferred()
        _status.value = ActivationStatus.Idle

        withContext(dispatchers.main) {
            val builder = TuyaCameraActivatorBuilder()
                .setToken(token)
                .setPassword(credentials.password)
                .setSsid(credentials.ssid)
                .setListener(this@TuyaActivator)

            // createQRCode gives nothing back here; the code arrives later through
            // onQRCodeSuccess.
            cameraActivator = activatorService.newCameraDevActivator(builder).apply {
                createQRCode()
                start()
            }
        }
    }

    /**
     * Stops and destroys any activator still held, then cancels scope. If start never ran, only
     * the scope is cancelled.
     */
    suspend fun cancel() {
        withContext(dispatchers.main) {
            cameraActivator?.apply {
                stop()
                onDestroy()
            }
        }

        scope.cancel()
    }

    /**
     * A null URL fails both the deferred and the status with UnknownError.
     */
    override fun onQRCodeSuccess(qrcodeUrl: String?) {
        Timber.d("Received qr code data")
        if (qrcodeUrl != null) {
            qrCode.complete(Ok(qrcodeUrl))
            _status.value = ActivationStatus.Connecting
        } else {
            val error = UnknownError("QR code is null")
            qrCode.complete(Err(error))
            _status.value = ActivationStatus.Error(error)
        }
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        val commissioningError = ActivationTuyaError(errorCode, errorMsg)
        Timber.e(commissioningError, "Error activating Tuya camera errorCode = $errorCode errorMsg = $errorMsg")
        // The code may already have been delivered. In that case only status reflects the error.
        // The deferred keeps the unmapped error, while status gets the mapped one.
        if (!qrCode.isCompleted) {
            qrCode.complete(Err(commissioningError))
        }
        _status.value = ActivationStatus.Error(errorMapper.map(commissioningError))
    }

    override fun onActiveSuccess(devResp: DeviceBean?) {
        // The activator is released before the response is checked. This way it is stopped even
        // when the response or token is missing; those cases end in Error and leave ipcDevice
        // unset.
        cameraActivator?.apply {
            stop()
            onDestroy()
        }
        cameraActivator = null
        if (devResp == null) {
            val error = UnknownError("Device response is null")
            _status.value = ActivationStatus.Error(error)

            return
        }
        val token = token ?: let {
            val error = UnknownError("token is null")
            _status.value = ActivationStatus.Error(error)

            return@onActiveSuccess
        }
        // ipcDevice is set before status becomes Activated, so a collector reacting to Activated
        // can read it.
        ipcDevice = IPCDevice(token, devResp.uuid, devResp.gwType, devResp.devId, devResp.verSw)

        Timber.d("Device activated successfully with Tuya cloud uuid=${devResp.uuid} model=${devResp.gwType}")
        _status.value = ActivationStatus.Activated
    }
}
