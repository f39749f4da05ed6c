/*
 * Helpers over kotlin-result values that turn a null success into an error, merge several list or
 * map results into one, and drop a success value while keeping its error.
 */
package com.selrono.oneapp.common.extensions

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Unwraps an [Ok]'s value or converts to [error] if undefined
 */
inline fun <V, E> Result<V?, E>.toErrorIfNull(error: () -> E): Result<V, E> {
    return when (this) {
        is Ok -> value?.let { Ok(it) } ?: Err(error())
        is Err -> this
    }
}

@Suppress("KotlinConstantConditions")
inline fun <V, E : Throwable> combineResultList(vararg results: Result<List<V>, E>): Result<List<V>, List<E>> {
    val oks = results.filterIsInstance<Ok<*>>()
    val errs = results.filterIsInstance<Err<*>>()
    return if (errs.isNotEmpty()) {
        // A single failure makes the whole result fail, carrying every error in argument order;
        // the successful lists are then discarded.
        Err(errs.map { it.error as E })
    } else {
        Ok(oks.mapNotNull { it.value as List<V>? }.flatten())
    }
}

@Suppress("KotlinConstantConditions")
inline fun <K, V, E : Throwable> combineResultMap(vararg results: Result<Map<K, V>, E>): Result<Map<K, V>, List<E>> {
    val oks = results.filterIsInstance<Ok<*>>()
    val errs = results.filterIsInstance<Err<*>>()
    return if (errs.isNotEmpty()) {
        Err(errs.map { it.error as E })
    } else {
        // Maps are merged in argument order, so on a duplicate key the later result's value wins:
        // {a=1} then {a=2} gives {a=2}.
        Ok(oks.mapNotNull { it.value as Map<K, V>? }.asSequence().flatMap { map -> map.asSequence() }.associate { entry -> entry.key to entry.value })
    }
}

inline fun <V, E> Result<V, E>.ignoreResult(): Result<Unit, E> {
    return when (this) {
        is Ok -> Ok(Unit)
        is Err -> this
    }
}
