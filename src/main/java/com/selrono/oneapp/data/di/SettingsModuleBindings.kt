/*
 * Binds four concrete repositories to the one SettingsRepository interface, each under its own
 * qualifier. A consumer therefore picks the store through the qualifier on its injection point.
 * FirebaseRemoteConfigRepository is bound, unqualified, as RemoteConfigRepository. Every method is
 * an abstract @Binds with no body, and Dagger uses the parameter type as the implementation. Each
 * parameter class must therefore be something Dagger can already construct or obtain.
 */
package com.selrono.oneapp.data.di

import com.selrono.oneapp.data.settings.AppSettingsRepository
import com.selrono.oneapp.data.settings.FirebaseRemoteConfigRepository
import com.selrono.oneapp.data.settings.LocationSettingsRepository
import com.selrono.oneapp.data.settings.UserLocationSettingsRepository
import com.selrono.oneapp.data.settings.UserSettingsRepository
import com.selrono.oneapp.domain.settings.AppSettings
import com.selrono.oneapp.domain.settings.LocationSettings
import com.selrono.oneapp.domain.settings.RemoteConfigRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserLocationSettings
import com.selrono.oneapp.domain.settings.UserSettings
import dagger.Binds
import dagger.Module

@Module
abstract class SettingsModuleBindings {

    /**
     * All four of these bindings return SettingsRepository, and Dagger reports duplicate bindings
     * unless each one carries a distinct qualifier.
     */
    @AppSettings
    @Binds
    abstract fun provideAppSettings(repository: AppSettingsRepository): SettingsRepository

    @UserSettings
    @Binds
    abstract fun provideUserSettings(repository: UserSettingsRepository): SettingsRepository

    @UserLocationSettings
    @Binds
    abstract fun provideUserLocationSettings(repository: UserLocationSettingsRepository): SettingsRepository

    @LocationSettings
    @Binds
    abstract fun provideLocationSettings(repository: LocationSettingsRepository): SettingsRepository

    /**
     * This binding has no qualifier, so it is the plain RemoteConfigRepository binding that this
     * module supplies.
     */
    @Binds
    internal abstract fun provideRemoteConfigRepository(repository: FirebaseRemoteConfigRepository): RemoteConfigRepository
}
