/*
 * Declares the Wi-Fi controller contract: callers read the device's id, type and status
 * notification stream, await connect, which returns failure as a DeviceConnectionException inside
 * a Result rather than throwing, and ask for disconnection without suspending.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.exception.DeviceConnectionException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Wi-Fi 设备控制器接口
 *
 * 在基类 [DeviceController] 的基础上增加了连接生命周期管理能力。
 */
interface WifiDeviceController : DeviceController {

    /** 设备 ID */
    val deviceId: DeviceId

    /** 设备类型 */
    val deviceType: DeviceType

    /** 状态通知流，供上层 Flow 订阅 */
    val statusNotificationFlow: Flow<StatusNotification>

    /**
     * 建立到远端设备的连接
     *
     * @param timeoutMillis 连接超时（毫秒），默认 10 秒
     */
    suspend fun connect(
        timeoutMillis: Long = CONNECT_TIMEOUT_MILLIS,
    ): Result<Unit, DeviceConnectionException>

    /** 异步断开连接 */
    fun disconnectAsync()

    companion object {
        // Default for connect's timeoutMillis; 10_000 milliseconds is the 10 seconds its doc
        // states.
        const val CONNECT_TIMEOUT_MILLIS = 10_000L
    }
}
