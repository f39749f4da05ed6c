/*
 * Adapts an upstream user-state flow into a flow of locale strings. Each collect call starts one
 * upstream collection through a new InitUserLocaleCollector.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitUserLocaleFlow(private val upstream: Flow<@JvmSuppressWildcards Any?>) : Flow<@JvmSuppressWildcards String?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards String?>) {
        upstream.collect(InitUserLocaleCollector(
            downstream = collector))
    }
}
