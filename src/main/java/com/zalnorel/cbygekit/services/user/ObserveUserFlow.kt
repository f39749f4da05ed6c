/*
 * Exposes only non-null users from an upstream user-state flow. On collect, it wraps each
 * downstream collector in an ObserveUserCollector.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveUserFlow(private val upstream: Flow<@JvmSuppressWildcards Any?>) : Flow<@JvmSuppressWildcards User> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards User>) {
        upstream.collect(ObserveUserCollector(
            downstream = collector))
    }
}
