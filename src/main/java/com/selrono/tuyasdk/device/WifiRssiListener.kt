/*
 * Handles a single Wi-Fi signal request. The first signal value or error resumes the waiting
 * coroutine with a mapped RSSI level or with an ObserveWifiRssiError.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.tuyasdk.ObserveWifiRssiError
import com.selrono.tuyasdk.TuyaError
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.api.WifiSignalListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class WifiRssiListener(
    private val devInstance: ITuyaDevice,
    private val impl: TuyaDeviceApiImpl,
    private val cont: Continuation<Result<WifiRssiLevel, TuyaError>>
) : WifiSignalListener {

    override fun onSignalValueFind(signal: String) {
        // On both paths, the request is issued again with a null listener before the continuation
        // resumes.
        devInstance.requestWifiSignal(null)
        // The implementation's mapper turns the raw signal string into a WifiRssiLevel.
        val level = impl.signalLevelMapper.map(signal)
        TuyaDeviceApiImpl.log.d("fetchWifiRssi for ${impl.manager.id}: $signal mapped level = $level")
        cont.resume(Ok(level))
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        devInstance.requestWifiSignal(null)
        TuyaDeviceApiImpl.log.e("fetchWifiRssi error for ${impl.manager.id}: $errorCode $errorMsg")
        cont.resume(Err(ObserveWifiRssiError(errorCode, errorMsg)))
    }
}
