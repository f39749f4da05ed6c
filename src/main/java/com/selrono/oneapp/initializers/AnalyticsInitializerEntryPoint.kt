/*
 * Hilt entry point that hands the analytics updater to a startup initializer, which App Startup
 * creates itself and so cannot receive through its constructor.
 */
package com.selrono.oneapp.initializers

import com.selrono.oneapp.data.users.ge.GEUserAnalyticsUpdater
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsInitializerEntryPoint {
    val analyticsUpdater: GEUserAnalyticsUpdater
}
