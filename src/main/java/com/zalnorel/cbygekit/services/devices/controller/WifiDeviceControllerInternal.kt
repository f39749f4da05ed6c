package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import kotlinx.coroutines.flow.Flow

/**
 * Wi-Fi 设备控制器内部接口
 *
 * 在 [WifiDeviceController] 的基础上增加了连接管理和设备变更通知能力。
 *
 * 外部不应直接依赖此接口。
 */
internal interface WifiDeviceControllerInternal : WifiDeviceController {

    /** 当前连接锁列表 */
    val connectionLocks: List<ConnectionLock>

    /** 异步建立连接 */
    fun connectAsync()

    /** 设备变更通知流 */
    fun observeDeviceChangeNotifications(): Flow<DeviceChangeNotification>
}
