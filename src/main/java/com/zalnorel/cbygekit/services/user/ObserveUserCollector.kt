/*
 * Forwards the user from each upstream state and skips states without one, such as NoUser. A value
 * that is not a UserState makes the cast throw.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveUserCollector(private val downstream: FlowCollector<@JvmSuppressWildcards User>): FlowCollector<@JvmSuppressWildcards Any?> {
    override suspend fun emit(value: Any?) {
        val v = value as UserState
        if (v.user != null) {
            downstream.emit(value = v.user!!)
        }
    }
}
