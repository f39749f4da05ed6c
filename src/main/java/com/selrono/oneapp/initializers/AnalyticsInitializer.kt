/*
 * Startup initializer with no prerequisites that pulls the analytics updater out of the Hilt
 * singleton graph at app launch, so the updater is built then rather than on first use.
 */
package com.selrono.oneapp.initializers

import android.content.Context
import androidx.startup.Initializer
import com.selrono.oneapp.data.users.ge.GEUserAnalyticsUpdater
import dagger.hilt.EntryPoints

class AnalyticsInitializer: Initializer<Unit> {

    // Held so the updater is created at startup and stays alive
    private lateinit var userAnalyticsUpdater: GEUserAnalyticsUpdater

    override fun create(context: Context) {
        val entryPoint = EntryPoints.get(context.applicationContext, AnalyticsInitializerEntryPoint::class.java)

        userAnalyticsUpdater = entryPoint.analyticsUpdater
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means nothing else has to start first.
        return listOf()
    }
}
