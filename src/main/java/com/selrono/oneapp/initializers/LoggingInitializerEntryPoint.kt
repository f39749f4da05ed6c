/*
 * Hilt entry point that gives LoggingInitializer the set of Timber trees to plant and the system
 * details for its startup banner.
 */
package com.selrono.oneapp.initializers

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoggingInitializerEntryPoint {
    val loggingTrees: Set<Timber.Tree>
    val systemInformation: SystemInformation
}
