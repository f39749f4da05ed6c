/*
 * Stand-in for the suspending `binding` of kotlin-result-coroutines 1.x, which no registry serves for the
 * kotlin-result 1.1.20 in use (Central has only the 2.x line). Only what the app calls: `binding { }` runs the
 * block, where `bind()` gives the value of an Ok and ends the block at the first Err, whose error is the result.
 */
package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

interface SuspendableResultBinding<E> {
    suspend fun <V> Result<V, E>.bind(): V
}

suspend fun <V, E> binding(block: suspend SuspendableResultBinding<E>.() -> V): Result<V, E> {
    val scope = BindingScope<E>()
    return try {
        Ok(scope.block())
    } catch (stop: BindingStopped) {
        if (stop.scope !== scope) throw stop
        @Suppress("UNCHECKED_CAST")
        Err(stop.error as E)
    }
}

private class BindingScope<E> : SuspendableResultBinding<E> {
    override suspend fun <V> Result<V, E>.bind(): V = when (this) {
        is Ok -> value
        is Err -> throw BindingStopped(this@BindingScope, error)
    }
}

/** Carries the first error out of the block to its own [binding]; not a failure of its own. */
private class BindingStopped(val scope: Any, val error: Any?) : RuntimeException(null, null, false, false)
