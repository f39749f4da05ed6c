/*
 * Startup initializer that gets the app-state and user-location updaters from Hilt at launch and
 * stores them in its fields, so both are built during startup.
 */
package com.selrono.oneapp.initializers

import android.content.Context
import androidx.startup.Initializer
import com.selrono.oneapp.data.appstate.ge.GEAppStateUpdater
import com.selrono.oneapp.data.users.ge.GEUserLocationUpdater
import dagger.hilt.EntryPoints

class GEStateUpdaterInitializer: Initializer<Unit> {

    private lateinit var appStateUpdater: GEAppStateUpdater
    private lateinit var userLocationUpdater: GEUserLocationUpdater

    override fun create(context: Context) {
        val entryPoint = EntryPoints.get(context.applicationContext, GEStateUpdaterEntryPoint::class.java)

        appStateUpdater = entryPoint.appStateUpdater
        userLocationUpdater = entryPoint.userLocationUpdater
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // App Startup runs LoggingInitializer first, so the Timber trees are already planted when
        // these updaters are built and can log.
        return listOf(LoggingInitializer::class.java)
    }
}
