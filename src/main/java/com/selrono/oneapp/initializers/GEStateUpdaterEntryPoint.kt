/*
 * Hilt entry point on the singleton component that gives the state initializer its app-state and
 * user-location updaters, because App Startup creates initializers without injection.
 */
package com.selrono.oneapp.initializers

import com.selrono.oneapp.data.appstate.ge.GEAppStateUpdater
import com.selrono.oneapp.data.users.ge.GEUserLocationUpdater
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GEStateUpdaterEntryPoint {
    val appStateUpdater: GEAppStateUpdater
    val userLocationUpdater: GEUserLocationUpdater
}
