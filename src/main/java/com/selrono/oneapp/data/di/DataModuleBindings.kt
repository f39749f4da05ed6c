/*
 * Wires the data layer's interfaces to concrete classes for Dagger. Most repository interfaces get
 * three qualified bindings: @Real, @Demo and @Routing. Ordinary injection sites ask for the
 * unqualified type, and a companion @Provides method supplies it as either a logging wrapper or
 * the @Routing binding, depending on a compile-time flag. A few interfaces skip that switch and
 * bind their routing class directly without a qualifier. The rest map a single implementation to
 * its interface. Dagger rejects two bindings with the same type and qualifier, so each interface
 * may be provided unqualified in only one place across these members.
 */
package com.selrono.oneapp.data.di

import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.selrono.gesdk.GEUserLocationProvider
import com.selrono.oneapp.data.amazon.LoggingAmazonRepository
import com.selrono.oneapp.data.amazon.RoutingAmazonRepository
import com.selrono.oneapp.data.amazon.demo.DemoAmazonRepository
import com.selrono.oneapp.data.amazon.real.RealAmazonRepository
import com.selrono.oneapp.data.appstate.ge.GEAppStateProvider
import com.selrono.oneapp.data.clips.DemoClipRepository
import com.selrono.oneapp.data.clips.LoggingClipRepository
import com.selrono.oneapp.data.clips.RealClipRepository
import com.selrono.oneapp.data.clips.RoutingClipRepository
import com.selrono.oneapp.data.colors.DemoColorFavoriteRepository
import com.selrono.oneapp.data.colors.LoggingColorFavoriteRepository
import com.selrono.oneapp.data.colors.RealColorFavoriteRepository
import com.selrono.oneapp.data.colors.RoutingColorFavoriteRepository
import com.selrono.oneapp.data.commissioning.DemoCommissioningRepository
import com.selrono.oneapp.data.commissioning.LoggingCommissioningRepository
import com.selrono.oneapp.data.commissioning.RealCommissioningRepository
import com.selrono.oneapp.data.commissioning.RoutingCommissioningRepository
import com.selrono.oneapp.data.demo.DemoRepositoryImpl
import com.selrono.oneapp.data.devices.DemoDeviceRepository
import com.selrono.oneapp.data.devices.LoggingDeviceRepository
import com.selrono.oneapp.data.devices.RealDeviceRepository
import com.selrono.oneapp.data.devices.RoutingDeviceRepository
import com.selrono.oneapp.data.devices.thermostat.DemoThermostatScheduleRepository
import com.selrono.oneapp.data.devices.thermostat.RealThermostatScheduleRepository
import com.selrono.oneapp.data.devices.thermostat.RoutingThermostatScheduleRepository
import com.selrono.oneapp.data.devices.thermostat.history.DemoThermostatHistoryRepository
import com.selrono.oneapp.data.devices.thermostat.history.LoggingThermostatHistoryRepository
import com.selrono.oneapp.data.devices.thermostat.history.RealThermostatHistoryRepository
import com.selrono.oneapp.data.devices.thermostat.history.RoutingThermostatHistoryRepository
import com.selrono.oneapp.data.devices.thermostat.sensor.DemoThermostatSensorRepository
import com.selrono.oneapp.data.devices.thermostat.sensor.RealThermostatSensorRepository
import com.selrono.oneapp.data.devices.thermostat.sensor.RoutingThermostatSensorRepository
import com.selrono.oneapp.data.errors.BroadcastingErrorInterceptor
import com.selrono.oneapp.data.file.FileDownloadRepositoryImpl
import com.selrono.oneapp.data.file.shared.SharedFilesRepositoryImpl
import com.selrono.oneapp.data.firmware.DemoFirmwareRepository
import com.selrono.oneapp.data.firmware.LoggingFirmwareRepository
import com.selrono.oneapp.data.firmware.RealFirmwareRepository
import com.selrono.oneapp.data.firmware.RoutingFirmwareRepository
import com.selrono.oneapp.data.groups.DemoGroupRepository
import com.selrono.oneapp.data.groups.LoggingGroupRepository
import com.selrono.oneapp.data.groups.RealGroupRepository
import com.selrono.oneapp.data.groups.RoutingGroupRepository
import com.selrono.oneapp.data.images.LoggingImageRepository
import com.selrono.oneapp.data.images.RoutingImageRepository
import com.selrono.oneapp.data.images.demo.DemoImageRepository
import com.selrono.oneapp.data.images.real.RealImageRepository
import com.selrono.oneapp.data.locations.DemoLocationRepository
import com.selrono.oneapp.data.locations.LoggingLocationRepository
import com.selrono.oneapp.data.locations.RealLocationRepository
import com.selrono.oneapp.data.locations.RoutingLocationRepository
import com.selrono.oneapp.data.notifications.FirebasePushTokenProvider
import com.selrono.oneapp.data.permissions.SystemPermissionStatusRepositoryImpl
import com.selrono.oneapp.data.rooms.DemoRoomRepository
import com.selrono.oneapp.data.rooms.LoggingRoomRepository
import com.selrono.oneapp.data.rooms.RealRoomRepository
import com.selrono.oneapp.data.rooms.RoutingRoomRepository
import com.selrono.oneapp.data.scenes.DemoSceneRepository
import com.selrono.oneapp.data.scenes.LoggingSceneRepository
import com.selrono.oneapp.data.scenes.RealSceneRepository
import com.selrono.oneapp.data.scenes.RoutingSceneRepository
import com.selrono.oneapp.data.users.DemoUserRepository
import com.selrono.oneapp.data.users.LoggingUserRepository
import com.selrono.oneapp.data.users.RealUserRepository
import com.selrono.oneapp.data.users.RoutingUserRepository
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource
import com.selrono.oneapp.data.wifi.DemoWifiNetworksRepository
import com.selrono.oneapp.data.wifi.LoggingWifiNetworksRepository
import com.selrono.oneapp.data.wifi.RealWifiNetworksRepository
import com.selrono.oneapp.data.wifi.RoutingWifiNetworksRepository
import com.selrono.oneapp.data.wifi.credentials.DemoWifiCredentialStore
import com.selrono.oneapp.data.wifi.credentials.RealWifiCredentialStore
import com.selrono.oneapp.data.wifi.credentials.RoutingWifiCredentialStore
import com.selrono.oneapp.domain.amazon.AmazonRepository
import com.selrono.oneapp.domain.clips.ClipRepository
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository
import com.selrono.oneapp.domain.commissioning.CommissioningRepository
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleRepository
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository
import com.selrono.oneapp.domain.devices.thermostat.sensor.ThermostatSensorRepository
import com.selrono.oneapp.domain.errors.ErrorBroadcaster
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.file.FileDownloadRepository
import com.selrono.oneapp.domain.file.shared.SharedFilesRepository
import com.selrono.oneapp.domain.firmware.FirmwareRepository
import com.selrono.oneapp.domain.groups.GroupRepository
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.locations.LocationRepository
import com.selrono.oneapp.domain.notifications.PushTokenProvider
import com.selrono.oneapp.domain.permission.SystemPermissionStatusRepository
import com.selrono.oneapp.domain.rooms.RoomRepository
import com.selrono.oneapp.domain.scenes.SceneRepository
import com.selrono.oneapp.domain.users.UserRepository
import com.selrono.oneapp.domain.wifi.WifiCredentialStore
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository
import com.selrono.tuyasdk.users.TuyaUserStateProvider

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
abstract class DataModuleBindings {

    companion object {
        private const val LOG_REPOSITORIES = false

        /**
         * Both candidates arrive as javax.inject Providers, so only the branch that calls get()
         * makes Dagger build that object graph, and the other candidate is not instantiated by
         * this call. The factory has no scope annotation, so Dagger runs it again for each
         * unqualified RoomRepository request. Whether the result is shared depends on any scope on
         * the target class.
         */
        @Provides
        fun provideRoomRepository(
            loggingRepository: Provider<LoggingRoomRepository>,
            @Routing routingRepository: Provider<RoomRepository>
        ): RoomRepository {
            // Example: with the flag false, a class injecting RoomRepository receives
            // routingRepository.get(). Dagger satisfies that from the @Routing binding to
            // RoutingRoomRepository further down. With the flag true, the same class receives a
            // LoggingRoomRepository instead.
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideGroupRepository(
            loggingRepository: Provider<LoggingGroupRepository>,
            @Routing routingRepository: Provider<GroupRepository>
        ): GroupRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideLocationRepository(
            loggingRepository: Provider<LoggingLocationRepository>,
            @Routing routingRepository: Provider<LocationRepository>
        ): LocationRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        /**
         * The logging class is requested by its concrete type rather than through a qualifier. It
         * therefore needs its own Dagger binding or an injectable constructor outside this module
         * for the graph to compile, even while the flag is false.
         */
        @Provides
        fun provideDeviceRepository(
            loggingRepository: Provider<LoggingDeviceRepository>,
            @Routing routingRepository: Provider<DeviceRepository>
        ): DeviceRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideUserRepository(
            loggingRepository: Provider<LoggingUserRepository>,
            @Routing routingRepository: Provider<UserRepository>
        ): UserRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideFirmwareRepository(
            loggingRepository: Provider<LoggingFirmwareRepository>,
            @Routing routingRepository: Provider<FirmwareRepository>
        ): FirmwareRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideWifiNetworksRepository(
            loggingRepository: Provider<LoggingWifiNetworksRepository>,
            @Routing routingRepository: Provider<WifiNetworksRepository>
        ): WifiNetworksRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideCommissioningRepository(
            loggingRepository: Provider<LoggingCommissioningRepository>,
            @Routing routingRepository: Provider<CommissioningRepository>
        ): CommissioningRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideSceneRepository(
            loggingRepository: Provider<LoggingSceneRepository>,
            @Routing routingRepository: Provider<SceneRepository>
        ): SceneRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideImageRepository(
            loggingRepository: Provider<LoggingImageRepository>,
            @Routing routingRepository: Provider<ImageRepository>
        ): ImageRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideColorFavoriteRepository(
            loggingRepository: Provider<LoggingColorFavoriteRepository>,
            @Routing routingRepository: Provider<ColorFavoriteRepository>
        ): ColorFavoriteRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideClipRepository(
            loggingRepository: Provider<LoggingClipRepository>,
            @Routing routingRepository: Provider<ClipRepository>
        ): ClipRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        /**
         * Thermostat history is the only thermostat interface that goes through this switch.
         * Schedule and sensor bind their routing classes unqualified below and never get a logging
         * wrapper.
         */
        @Provides
        fun provideThermostatHistoryRepository(
            loggingRepository: Provider<LoggingThermostatHistoryRepository>,
            @Routing routingRepository: Provider<ThermostatHistoryRepository>
        ): ThermostatHistoryRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }

        @Provides
        fun provideAmazonRepository(
            loggingRepository: Provider<LoggingAmazonRepository>,
            @Routing routingRepository: Provider<AmazonRepository>
        ): AmazonRepository {
            return if (LOG_REPOSITORIES) loggingRepository.get() else routingRepository.get()
        }
    }

    @Real @Binds abstract fun provideRealRoomRepository(repository: RealRoomRepository): RoomRepository
    @Demo @Binds abstract fun provideDemoRoomRepository(repository: DemoRoomRepository): RoomRepository
    @Routing @Binds abstract fun provideRoutingRoomRepository(repository: RoutingRoomRepository): RoomRepository

    @Real @Binds abstract fun provideRealGroupRepository(repository: RealGroupRepository): GroupRepository
    @Demo @Binds abstract fun provideDemoGroupRepository(repository: DemoGroupRepository): GroupRepository
    @Routing @Binds abstract fun provideRoutingGroupRepository(repository: RoutingGroupRepository): GroupRepository

    @Real @Binds abstract fun provideRealLocationRepository(repository: RealLocationRepository): LocationRepository
    @Demo @Binds abstract fun provideDemoLocationRepository(repository: DemoLocationRepository): LocationRepository
    @Routing @Binds abstract fun provideRoutingLocationRepository(repository: RoutingLocationRepository): LocationRepository

    @Real @Binds abstract fun provideRealDeviceRepository(repository: RealDeviceRepository): DeviceRepository
    @Demo @Binds abstract fun provideDemoDeviceRepository(repository: DemoDeviceRepository): DeviceRepository
    @Routing @Binds abstract fun provideRoutingDeviceRepository(repository: RoutingDeviceRepository): DeviceRepository

    @Real @Binds abstract fun provideRealUserRepository(repository: RealUserRepository): UserRepository
    @Demo @Binds abstract fun provideDemoUserRepository(repository: DemoUserRepository): UserRepository
    @Routing @Binds abstract fun provideUserRepository(repository: RoutingUserRepository): UserRepository

    @Real @Binds abstract fun provideRealFirmwareUpdateRepository(repository: RealFirmwareRepository): FirmwareRepository
    @Demo @Binds abstract fun provideDemoFirmwareUpdateRepository(repository: DemoFirmwareRepository): FirmwareRepository
    @Routing @Binds abstract fun provideFirmwareUpdateRepository(repository: RoutingFirmwareRepository): FirmwareRepository

    @Real @Binds abstract fun provideRealWifiNetworksRepository(repository: RealWifiNetworksRepository): WifiNetworksRepository
    @Demo @Binds abstract fun provideDemoWifiNetworksRepository(repository: DemoWifiNetworksRepository): WifiNetworksRepository
    @Routing @Binds abstract fun provideWifiNetworksRepository(repository: RoutingWifiNetworksRepository): WifiNetworksRepository

    @Real @Binds abstract fun provideRealCommissioningRepository(repository: RealCommissioningRepository): CommissioningRepository
    @Demo @Binds abstract fun provideDemoCommissioningRepository(repository: DemoCommissioningRepository): CommissioningRepository
    @Routing @Binds abstract fun provideCommissioningRepository(repository: RoutingCommissioningRepository): CommissioningRepository

    @Real @Binds abstract fun provideRealSceneRepository(repository: RealSceneRepository): SceneRepository
    @Demo @Binds abstract fun provideDemoSceneRepository(repository: DemoSceneRepository): SceneRepository
    @Routing @Binds abstract fun provideSceneRepository(repository: RoutingSceneRepository): SceneRepository

    @Real @Binds abstract fun provideRealImageRepository(repository: RealImageRepository): ImageRepository
    @Demo @Binds abstract fun provideDemoImageRepository(repository: DemoImageRepository): ImageRepository
    @Routing @Binds abstract fun provideImageRepository(repository: RoutingImageRepository): ImageRepository

    @Real @Binds abstract fun provideRealColorFavoriteRepository(repository: RealColorFavoriteRepository): ColorFavoriteRepository
    @Demo @Binds abstract fun provideDemoColorFavoriteRepository(repository: DemoColorFavoriteRepository): ColorFavoriteRepository
    @Routing @Binds abstract fun provideColorFavoriteRepository(repository: RoutingColorFavoriteRepository): ColorFavoriteRepository

    @Real @Binds abstract fun provideRealClipRepository(repository: RealClipRepository): ClipRepository
    @Demo @Binds abstract fun provideDemoClipRepository(repository: DemoClipRepository): ClipRepository
    @Routing @Binds abstract fun provideRoutingClipRepository(repository: RoutingClipRepository): ClipRepository

    @Real @Binds abstract fun provideRealThermostatScheduleRepository(repository: RealThermostatScheduleRepository): ThermostatScheduleRepository
    @Demo @Binds abstract fun provideDemoThermostatScheduleRepository(repository: DemoThermostatScheduleRepository): ThermostatScheduleRepository
    @Binds abstract fun provideThermostatScheduleRepository(repository: RoutingThermostatScheduleRepository): ThermostatScheduleRepository

    @Real @Binds abstract fun provideRealThermostatHistoryRepository(repository: RealThermostatHistoryRepository): ThermostatHistoryRepository
    @Demo @Binds abstract fun provideDemoThermostatHistoryRepository(repository: DemoThermostatHistoryRepository): ThermostatHistoryRepository
    @Routing @Binds abstract fun provideRoutingThermostatHistoryRepository(repository: RoutingThermostatHistoryRepository): ThermostatHistoryRepository

    @Real @Binds abstract fun provideRealThermostatSensorRepository(repository: RealThermostatSensorRepository): ThermostatSensorRepository
    @Demo @Binds abstract fun provideDemoThermostatSensorRepository(repository: DemoThermostatSensorRepository): ThermostatSensorRepository
    /**
     * Same arrangement as the schedule binding: the routing sensor class is bound unqualified. A
     * companion factory for ThermostatSensorRepository could not be added without a
     * duplicate-binding error.
     */
    @Binds abstract fun provideThermostatSensorRepository(repository: RoutingThermostatSensorRepository): ThermostatSensorRepository

    @Real @Binds abstract fun provideRealAmazonRepository(repository: RealAmazonRepository): AmazonRepository
    @Demo @Binds abstract fun provideDemoAmazonRepository(repository: DemoAmazonRepository): AmazonRepository
    @Routing @Binds abstract fun provideAmazonRepository(repository: RoutingAmazonRepository): AmazonRepository

    /**
     * ErrorBroadcaster and ErrorInterceptor both resolve to BroadcastingErrorInterceptor. Whether
     * the two sides receive the same instance depends on a scope annotation on that class, which
     * nothing here adds.
     */
    @Binds abstract fun provideErrorBroadcaster(broadcastingErrorInterceptor: BroadcastingErrorInterceptor): ErrorBroadcaster
    @Binds abstract fun provideErrorInterceptor(broadcastingErrorInterceptor: BroadcastingErrorInterceptor): ErrorInterceptor

    /**
     * The user-state interface from the imported SDK package is satisfied by the app's own user
     * data source class.
     */
    @Binds abstract fun provideTuyaUserStateProvider(dataSource: TuyaUserDataSource): TuyaUserStateProvider

    /**
     * App state and user location for the foundation library come from the imported provider
     * classes. These are single bindings with no demo, routing or logging variants.
     */
    @Binds abstract fun provideAppStateProvider(provider: GEAppStateProvider): AppStateProvider

    @Binds abstract fun provideUserLocationProvider(provider: GEUserLocationProvider): UserLocationProvider

    /**
     * Single unqualified binding, so every SystemPermissionStatusRepository request is served by
     * the system implementation, including in demo mode.
     */
    @Binds abstract fun providePermissionStatusRepository(repository: SystemPermissionStatusRepositoryImpl): SystemPermissionStatusRepository

    @Demo @Binds abstract fun provideDemoWifiCredentialStore(store: DemoWifiCredentialStore): WifiCredentialStore

    @Real @Binds abstract fun provideRealWifiCredentialStore(store: RealWifiCredentialStore): WifiCredentialStore

    /**
     * Unqualified, so ordinary injection of WifiCredentialStore gets the routing store directly.
     * Unlike the switched repositories, this interface has no logging wrapper.
     */
    @Binds abstract fun provideWifiCredentialStore(store: RoutingWifiCredentialStore): WifiCredentialStore

    @Binds abstract fun provideFileDownloadRepository(repository: FileDownloadRepositoryImpl): FileDownloadRepository

    @Binds abstract fun provideDemoRepository(repository: DemoRepositoryImpl): DemoRepository

    @Binds abstract fun provideSharedFilesRepository(repository: SharedFilesRepositoryImpl): SharedFilesRepository

    /**
     * Declared internal, unlike the other members, so only code in the same Kotlin module can
     * reference this member directly. PushTokenProvider requests are served by
     * FirebasePushTokenProvider.
     */
    @Binds internal abstract fun provideFirebasePushTokenProvider(provider: FirebasePushTokenProvider): PushTokenProvider
}
