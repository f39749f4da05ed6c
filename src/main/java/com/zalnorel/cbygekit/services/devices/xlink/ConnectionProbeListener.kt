package com.zalnorel.cbygekit.services.devices.xlink

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.listener.SendPipeListener

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Passes the raw code on unchecked; the waiting caller decides what counts as success.
 */
internal class ConnectionProbeListener(private val cont: CancellableContinuation<Int>) : SendPipeListener() {
    //Hands the result code of the probe over to the waiting coroutine
    override fun onSendLocalPipeData(xDevice: XDevice, code: Int, messageId: Int) = cont.resume(code)
}
