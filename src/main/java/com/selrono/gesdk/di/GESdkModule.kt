/*
 * Registers the GE SDK with Hilt's application-wide singleton component. One GEManager is built
 * through GeSdkFactory, and each SDK service is handed out by reading the matching property of
 * that manager. Every service provider takes GEManager as its parameter, so injecting any service
 * first triggers the manager's creation and setup.
 */
package com.selrono.gesdk.di

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.services.commission.CommissionService
import com.zalnorel.cbygekit.services.commission.HubCommissionService
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.firmware.FirmwareService
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locationShare.LocationShareService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.services.user.UserService
import com.selrono.gesdk.GeSdkFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object GESdkModule {

    /**
     * The Singleton scope makes createGEManager, and with it GEManager.setup, run at most once per
     * application component. Without the scope, every injection of GEManager would rerun setup.
     */
    @Singleton
    @Provides
    fun provideManager(factory: GeSdkFactory): GEManager {
        return factory.createGEManager()
    }

    /**
     * These providers are unscoped, so each injection reads the property from the manager again.
     * Whether that yields the same service instance depends on GEManager.
     */
    @Provides
    fun provideUserService(manager: GEManager): UserService {
        return manager.userService
    }

    @Provides
    fun provideDeviceService(manager: GEManager): DeviceService {
        return manager.deviceService
    }

    @Provides
    fun provideCommissionService(manager: GEManager): CommissionService {
        return manager.commissionService
    }

    @Provides
    fun provideHubCommissionService(manager: GEManager): HubCommissionService {
        return manager.hubCommissionService
    }

    @Provides
    fun provideLocationService(manager: GEManager): LocationService {
        return manager.locationService
    }

    /**
     * The method is named for rooms but binds GroupService, so requests for GroupService resolve
     * here.
     */
    @Provides
    fun provideRoomService(manager: GEManager): GroupService {
        return manager.groupService
    }

    @Provides
    fun provideSceneService(manager: GEManager): SceneService {
        return manager.sceneService
    }

    @Provides
    fun provideLocationShareService(manager: GEManager): LocationShareService {
        return manager.locationShareService
    }

    @Provides
    fun provideFirmwareService(manager: GEManager): FirmwareService {
        return manager.firmwareService
    }

    @Provides
    fun provideMotionSensorService(manager: GEManager): MotionSensorService {
        return manager.motionSensorService
    }

    @Provides
    fun provideTuyaIpcService(manager: GEManager): TuyaIpcService {
        return manager.tuyaIpcService
    }

    @Provides
    fun provideThermostatService(manager: GEManager): ThermostatService {
        return manager.thermostatService
    }
}
