/*
 * Base listener for the Xlink SDK network callbacks that only writes each implemented callback and
 * its arguments to a verbose log. Subclasses supply the logger and override just the callbacks
 * they react to. An override that does not call super drops that callback's log line.
 */
package com.zalnorel.cbygekit.foundation.xlink

import com.zalnorel.cbygekit.foundation.Logger
import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.bean.DataPoint
import io.xlink.wifi.sdk.bean.EventNotify
import io.xlink.wifi.sdk.listener.XlinkNetListener

/**
 * Simple implementation of [XlinkNetListener] which traces every single call. Override any method
 * to add custom logic.
 */
abstract class SimpleXlinkNetListener : XlinkNetListener {

    /**
     * Logger supplied by the subclass; every override below writes its verbose line to it.
     */
    protected abstract val trace: Logger

    override fun onStart(code: Int) {
        trace.v("onStart(): code=$code")
    }

    override fun onLogin(code: Int) {
        trace.v("onLogin(): code=$code")
    }

    override fun onLocalDisconnect(code: Int) {
        trace.v("onLocalDisconnect(): code=$code")
    }

    override fun onDisconnect(code: Int) {
        trace.v("onDisconnect(): code=$code")
    }

    /**
     * messageId is printed as the signed Short from the SDK, so IDs above 32767 show as negative
     * numbers; the device appears only as its deviceId.
     */
    override fun onRecvPipeData(messageId: Short, xDevice: XDevice, data: ByteArray) {
        trace.v { "onRecvPipeData(): messageId=$messageId, $data, xDeviceId=${xDevice.deviceId}" }
    }

    override fun onRecvPipeSyncData(messageId: Short, xDevice: XDevice, data: ByteArray) {
        trace.v { "onRecvPipeSyncData(): messageId=$messageId, $data, xDeviceId=${xDevice.deviceId}" }
    }

    override fun onDeviceStateChanged(xDevice: XDevice, state: Int) {
        trace.v { "onDeviceStateChanged(): state=$state, xDeviceId=${xDevice.deviceId}" }
    }

    override fun onDataPointUpdate(xDevice: XDevice, dataPoints: List<DataPoint>, channel: Int) {
        trace.v { "onDataPointUpdate(): dataPoints=$dataPoints, xDeviceId=${xDevice.deviceId}" }
    }

    override fun onEventNotify(eventNotify: EventNotify) {
        trace.v { "onEventNotify(): $eventNotify" }
    }

}
