/*
 * Maps an upstream flow to a flow of locale strings. Each collection wraps the downstream
 * collector in an InitLocaleCollector, so each upstream value yields one getLocaleLang result.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitLocaleFlow(private val upstream: Flow<@JvmSuppressWildcards Any?>, private val service: UserServiceDefault) : Flow<@JvmSuppressWildcards String?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards String?>) {
        upstream.collect(InitLocaleCollector(
            downstream = collector,
            service = service))
    }
}
