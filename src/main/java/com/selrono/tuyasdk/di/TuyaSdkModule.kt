/*
 * Dagger module that creates one initialized TuyaManager, exposes the user, activator and push
 * services it returns as injectable types, and adds the Tuya push client to the shared multibound
 * set of PushNotificationClient instances.
 */
package com.selrono.tuyasdk.di

import com.selrono.oneapp.domain.notifications.PushNotificationClient
import com.selrono.tuyasdk.TuyaManager
import com.selrono.tuyasdk.TuyaManagerImpl
import com.selrono.tuyasdk.notifications.TuyaPushNotificationClient
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator
import com.tuya.smart.sdk.api.ITuyaPush
import com.tuya.smart.sdk.api.ITuyaUser
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
internal object TuyaSdkModule {

    // region Manager

    @Singleton
    @Provides
    fun provideTuyaManager(manager: TuyaManagerImpl): TuyaManager = manager.initialize()

    /**
     * Only the manager is scoped, so each injection of these services calls the manager's getter
     * again instead of reusing an earlier result.
     */
    @Provides
    fun provideUserService(manager: TuyaManager): ITuyaUser = manager.getUserService()

    @Provides
    fun provideActivatorService(manager: TuyaManager): ITuyaDeviceActivator = manager.getActivatorService()

    @Provides
    fun providePushService(manager: TuyaManager): ITuyaPush = manager.getPushService()

    // endregion

    // region TuyaPushNotificationClient

    @IntoSet
    @Provides
    fun provideTuyaPushNotificationClient(client: TuyaPushNotificationClient): PushNotificationClient = client

    // endregion
}
