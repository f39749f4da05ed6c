/*
 * Hands the Tuya-qualified component observers to the DeviceComponentsDataSource base class and
 * fixes how long cached component values stay valid, with one instance shared wherever it is
 * injected.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.devices.common.ComponentObserver
import com.selrono.oneapp.data.devices.common.DeviceComponentsDataSource
import com.selrono.oneapp.data.di.Tuya
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.DeviceId

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TuyaDeviceComponentsDataSource @Inject constructor(
    @Tuya override val observers: Map<Class<out ComponentKey<*>>, @JvmSuppressWildcards ComponentObserver<DeviceId>>,
    appDispatchers: AppDispatchers
) : DeviceComponentsDataSource(appDispatchers) {
    /**
     * The key is ignored, so every component type gets the same age of 5 minutes, which is 300000
     * ms.
     */
    override fun cacheMaxAge(key: ComponentKey<*>): Long = DEFAULT_KEEP_IN_CACHE

    companion object {
        val DEFAULT_KEEP_IN_CACHE = TimeUnit.MINUTES.toMillis(5)
    }
}
