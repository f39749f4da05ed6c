/*
 * Bridges between plain values, kotlin.Result and the kotlin-result Result type, plus helpers that
 * reduce results to a Unit completion.
 */
package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

fun <T, E> T.toOk(): Result<T, E> = Ok(this)

fun <T, E : Exception> E.toErr(): Result<T, E> = Err(this)

fun <T> kotlin.Result<T>.toResult(): Result<T, Throwable> {
    return this.fold(onSuccess = { Ok(it) }, onFailure = { Err(it) })
}

/**
 * The success value is dropped, and an Err passes through unchanged with its error.
 */
fun <T, E> Result<T, E>.mapToCompletion(): Result<Unit, E> =
    when (this) {
        is Ok -> Ok(Unit)
        is Err -> this
    }

/**
 * Returns the first Err in iteration order as a Unit result. An empty collection, or one holding
 * only Ok values, yields ok.
 */
fun <T, E> Collection<Result<T, E>>.requireAll(): Result<Unit, E> =
    this.firstOrNull { it is Err }
        ?.mapToCompletion()
        ?: ok
