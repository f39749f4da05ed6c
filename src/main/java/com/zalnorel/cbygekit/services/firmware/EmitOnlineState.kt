package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.NotificationType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the device is online and returns whether the collector should continue.
 *
 * @receiver The [FlowCollector] collecting the online state.
 * @param notification The [DeviceChangeNotification] to evaluate.
 * @return `true` if the flow should continue; `false` if it should stop.
 */
internal suspend fun FlowCollector<Boolean>.emitOnlineState(
    notification: DeviceChangeNotification
): Boolean {
    // Any notification type other than ONLINE counts as offline.
    val isOnline = notification.type == NotificationType.ONLINE
    emit(isOnline)
    // Inverted so a collector stops right after the first online emission; offline values keep it
    // going.
    return !isOnline
}
