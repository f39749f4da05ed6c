/*
 * Handles a failure while watching Tuya home changes by logging the throwable with
 * TuyaDeviceDataSource's tagged logger; nothing is emitted to the collector it receives.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.common.TuyaBean
import kotlinx.coroutines.flow.FlowCollector

private class RegisterDeviceChangeListenersErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<Collection<TuyaBean.Home>, Collection<TuyaBean.Home>>>,
        e: Throwable,
    ) {
        TuyaDeviceDataSource.log.e(e, "Failed to listen to Tuya device changes")
    }
}
