/*
 * Hilt entry point that supplies RemoteConfigInitializer with the config repository and the
 * dispatcher set whose main dispatcher runs the startup fetch.
 */
package com.selrono.oneapp.initializers

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.settings.RemoteConfigRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RemoteConfigInitializerEntryPoint {
    val remoteConfigRepository: RemoteConfigRepository
    val appDispatchers: AppDispatchers
}
