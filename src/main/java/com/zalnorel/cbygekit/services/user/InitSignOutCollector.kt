/*
 * Filters a stream of user states. Null and any value other than UserState.SignOut are dropped,
 * and sign-out states are forwarded unchanged.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.FlowCollector

// Passes on only sign-out states.
internal class InitSignOutCollector(private val downstream: FlowCollector<@JvmSuppressWildcards Any?>): FlowCollector<@JvmSuppressWildcards Any?> {
    override suspend fun emit(value: Any?) {
        if (value is UserState.SignOut) {
            downstream.emit(value = value)
        }
    }
}
