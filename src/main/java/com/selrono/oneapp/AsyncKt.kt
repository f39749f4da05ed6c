/*
 * Adds read and chaining helpers for Async values. Each on-callback runs its action only when the
 * value is in the matching state, then returns the receiver unchanged, so several can be chained
 * on one value. map, mapError and andThen transform only the Success or Fail case and pass every
 * other state through.
 */
@file:JvmName("AsyncKt")

package com.selrono.oneapp

/**
 * Null for every non-Success state, and also for a Success that holds null.
 */
val <V, E> Async<V, E>.value: V?
    get() = (this as? Success<V>)?.value

inline fun <V, E> Async<V, E>.onSuccess(crossinline action: (V) -> Unit): Async<V, E> {
    if (this is Success) {
        action(this.value)
    }
    return this
}

inline fun <V, E> Async<V, E>.onFailure(crossinline action: (E) -> Unit): Async<V, E> {
    if (this is Fail) {
        action(this.error)
    }
    return this
}

inline fun <V, E> Async<V, E>.onLoading(crossinline action: () -> Unit): Async<V, E> {
    if (this is Loading) {
        action()
    }
    return this
}

inline fun <V, E> Async<V, E>.onComplete(crossinline action: () -> Unit): Async<V, E> {
    if (this is Complete) {
        action()
    }
    return this
}

inline fun <V, E> Async<V, E>.onIncomplete(crossinline action: () -> Unit): Async<V, E> {
    if (this is Incomplete) {
        action()
    }
    return this
}

inline fun <V, E, U> Async<V, E>.map(transform: (V) -> U): Async<U, E> {
    return when (this) {
        is Uninitialized -> Uninitialized
        is Success -> Success(transform(this.value))
        is Fail -> this
        is Loading -> Loading
    }
}

inline fun <V, E, F> Async<V, E>.mapError(transform: (E) -> F): Async<V, F> {
    return when (this) {
        is Uninitialized -> Uninitialized
        is Success -> this
        is Fail -> Fail(transform(this.error))
        is Loading -> Loading
    }
}

/**
 * Unlike map, the transform returns a whole Async, so a Success can become Loading or Fail.
 */
inline fun <V, E, U> Async<V, E>.andThen(transform: (V) -> Async<U, E>): Async<U, E> {
    return when (this) {
        is Uninitialized -> Uninitialized
        is Success -> transform(this.value)
        is Fail -> this
        is Loading -> Loading
    }
}
