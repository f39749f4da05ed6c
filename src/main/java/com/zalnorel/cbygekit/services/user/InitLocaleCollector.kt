/*
 * Casts each upstream value to Number and ignores it, then emits the service's current locale
 * language downstream.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.FlowCollector

internal class InitLocaleCollector(private val downstream: FlowCollector<@JvmSuppressWildcards String?>,
    private val service: UserServiceDefault
): FlowCollector<@JvmSuppressWildcards Any?> {
    /**
     * A null value or a value that is not a Number makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toLong()
        downstream.emit(value = service.getLocaleLang())
    }
}
