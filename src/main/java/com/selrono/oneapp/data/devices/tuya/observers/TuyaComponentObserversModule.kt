/*
 * Adds Tuya component observers to a Dagger map qualified by Tuya and keyed by the Component Key
 * class each observer serves, so a lookup by component key returns the matching Tuya observer.
 */
package com.selrono.oneapp.data.devices.tuya.observers

import com.selrono.oneapp.data.devices.common.ComponentObserver
import com.selrono.oneapp.data.devices.common.ComponentObserverKey
import com.selrono.oneapp.data.di.Tuya
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class TuyaComponentObserversModule {

    /**
     * Erased generics make this cast unchecked, so these entries work only when they are given
     * TuyaDeviceId values.
     */
    @Suppress("UNCHECKED_CAST")
    @Provides
    @IntoMap
    @Tuya
    @ComponentObserverKey(Component.WiFiRssi.Key::class)
    fun provideTuyaWifiRssiObserver(
        impl: TuyaWifiRssiObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Suppress("UNCHECKED_CAST")
    @Provides
    @IntoMap
    @Tuya
    @ComponentObserverKey(Component.CameraNotifications.Key::class)
    fun provideTuyaNotificationStatusObserver(
        impl: TuyaNotificationStatusObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>
}
