/*
 * Emits the user's locale for each upstream user state, or null for NoUser. A value that is not a
 * UserState makes the cast throw.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.FlowCollector

internal class InitUserLocaleCollector(private val downstream: FlowCollector<@JvmSuppressWildcards String?>): FlowCollector<@JvmSuppressWildcards Any?> {
    override suspend fun emit(value: Any?) {
        val v = value as UserState
        downstream.emit(value = v.user?.locale)
    }
}
