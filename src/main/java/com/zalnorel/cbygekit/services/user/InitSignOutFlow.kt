/*
 * Wraps an upstream flow so that collecting it yields only sign-out states, using a new
 * InitSignOutCollector for each collection.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitSignOutFlow(private val upstream: Flow<@JvmSuppressWildcards Any?>) : Flow<@JvmSuppressWildcards Any?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        upstream.collect(InitSignOutCollector(
            downstream = collector))
    }
}
