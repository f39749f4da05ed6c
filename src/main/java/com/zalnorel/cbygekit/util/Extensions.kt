/*
 * Extension helpers that move values between Android, JSON, coroutine and kotlin-result types:
 * nullable pairs, lists and thrown exceptions become Result values, JSON arrays and sparse byte
 * chunks become byte arrays, and bytes become dash-separated hex. The exception helpers let
 * coroutine cancellation keep propagating while a timeout becomes an ordinary Err value.
 */
package com.zalnorel.cbygekit.util

import android.bluetooth.BluetoothGatt
import android.util.SparseArray
import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.formattedMacAddress
import com.zalnorel.cbygekit.foundation.http.HttpError
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.EnumSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONArray
import org.json.JSONException
import kotlin.sequences.sequence

fun <T: Any> Pair<T?, HttpError?>.toResult(): Result<T, HttpError> {
    return when {
        // If both halves are set, the value wins; a pair with both null throws.
        this.first != null -> Ok(this.first!!)
        this.second != null -> Err(this.second!!)

        else -> throw IllegalArgumentException("Unexpected pair: $this")
    }
}

/**
 * Chunks are joined in index order, which in a SparseArray is ascending key order.
 */
fun SparseArray<ByteArray>.flatten(): ByteArray =
    (0 until this.size()).fold(byteArrayOf()) { acc, i -> acc + this.valueAt(i) }

fun JSONArray.toByteArray(): ByteArray = sequence {
    for (i in 0 until this@toByteArray.length())
        // Ints from -128 to 255 are accepted, so unsigned values wrap into signed bytes: 200
        // becomes -56, and 256 throws.
        when (val item = this@toByteArray[i]) {
            is Byte -> this.yield(item)
            is Int -> when (item) {
                in Byte.MIN_VALUE..255 -> this.yield(item.toByte())
                else -> throw JSONException("Can't convert JSONArray to ByteArray: $item is out of range")
            }
            else -> throw JSONException("Can't convert JSONArray to ByteArray: $item")
        }
}.toList().toByteArray()

fun <T> JSONArray.toList(): List<T> = sequence<T> {
    for (i in 0 until this@toList.length())
        // The cast is unchecked, so a wrong element type fails later, where the caller reads the
        // element.
        @Suppress("UNCHECKED_CAST")
        (yield((this@toList[i] as T)))
}.toList()

inline fun <R> runCatchingResult(block: () -> R): Result<R, Throwable> {
    return try {
        Ok(block())
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutines still stop, but a timeout is caught and returned
        // as Err.
        if (e is CancellationException && e !is TimeoutCancellationException)
            throw e
        else
            Err(e)
    }
}

/**
 * F must be reified for the is-check; an error that already has type F is passed through without
 * calling transform.
 */
inline fun <V, E: Throwable, reified F: Throwable> Result<V, E>.mapUntypedError(transform: (E) -> F): Result<V, F> {
    return when (this) {
        is Ok -> Ok(this.value)
        is Err -> when (val error = this.error) {
            is F -> Err(error)
            else -> Err(transform(error))
        }
    }
}

suspend fun <T> withTimeoutResult(timeMillis: Long, block: suspend CoroutineScope.() -> Result<T, Throwable>): Result<T, Throwable> {
    return try {
        withTimeout(
            timeMillis = timeMillis,
            block = block,
        )
    } catch (e: TimeoutCancellationException) {
        // A timeout becomes an Err holding the exception instead of propagating.
        Err(e)
    }
}

fun ByteArray.toHexString(
    limit: Int = -1,
    truncated: CharSequence = "...",
): String {
    // Each byte is read unsigned and padded to two digits, so bytes 10 and -1 give "0a-ff"; with
    // limit 1 the result is "0a-...".
    return asUByteArray().map {
        val hex = it.toString(16)
        if (it < 16u) "0$hex" else hex
    }.joinToString("-", limit = limit, truncated = truncated)
}

/**
 * Only values below 16 get a leading zero, so 5 gives "05" and 255 gives "ff".
 */
fun Int.toHexString() = this.toString(16).run { if(this@toHexString < 16) "0$this" else this }

// Collects all values, or returns the first error encountered.
fun <T, E> List<Result<T, E>>.toResult(): Result<List<T>, E> = this.fold(Ok(listOf())) { listResult: Result<List<T>, E>, result: Result<T, E> ->
    when (result) {
        is Ok -> {
            // Once an error is held, later values are dropped so that the first error stays.
            when (listResult) {
                is Ok -> Ok(listResult.value + result.value)
                is Err -> Err(listResult.error)
            }
        }
        is Err -> {
            // A later error does not replace the one already held.
            when (listResult) {
                is Ok -> Err(result.error)
                is Err -> Err(listResult.error)
            }
        }
    }
}

fun <T> Result<T, HttpError>.mapHttpErrorToGEError(): Result<T, GEError> {
    return when (this) {
        is Ok -> this
        is Err -> Err(GEError.fromHttpError(this.error))
    }
}

/**
 * The error lambda runs only when the Ok value is null.
 */
inline fun <V: Any, E> Result<V?, E>.toErrorIfNull(crossinline error: () -> E): Result<V, E> = when (this) {
    is Ok -> this.value?.let { Ok(it) } ?: Err(error())
    is Err -> this
}

inline fun <reified T> Collection<T>.toArraySet(): ArraySet<T> = ArraySet<T>(size).apply { addAll(this@toArraySet) }
/**
 * A Set is returned as the same object; any other collection is copied, and duplicates are
 * dropped.
 */
inline fun <reified T> Collection<T>.asSet(): Set<T> = this as? Set<T> ?: this.toArraySet()

/**
 * The class for EnumSet.noneOf comes from the reified T.
 */
inline fun <reified T: Enum<T>> Iterable<T>.toEnumSet(): EnumSet<T> = EnumSet.noneOf(T::class.java).also { it.addAll(this) }

fun <T> Collection<T>.notContains(element: T): Boolean = !contains(element)
/**
 * At least one value must be given, or require throws IllegalArgumentException.
 */
fun <T> Collection<T>.containsAny(vararg values: T): Boolean = require(values.isNotEmpty()).run { any { it in values  } }

suspend inline fun <reified T> Flow<T>.awaitWithTimeoutOrNull(
    timeoutMillis: Long,
    crossinline predicate: suspend (T) -> Boolean
): T? = withTimeoutOrNull(timeoutMillis) {
    // Returns null both on timeout and when the flow completes without a matching item.
    firstOrNull { predicate(it) }
}

// Walks the cause chain and returns the first throwable of type T.
inline fun<reified T> Throwable.findInstanceOf(): T? = generateSequence(this) { if (it !is T) it.cause else null }.firstOrNull { it is T } as T?

fun Throwable.isCausedByCancellation(): Boolean = findInstanceOf<CancellationException>() != null

/**
 * "0aFF" gives [0x0A, 0xFF]; either case is read.
 */
fun String.parseHexByteArray(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

/**
 * Formats a 12-digit hex MAC with colons; with correctReversedOrder its byte order is also checked
 * against the known prefixes, as formattedMacAddress does.
 */
fun String.fixMacAddress(correctReversedOrder: Boolean): String =
    if (correctReversedOrder) formattedMacAddress else chunked(2).joinToString(":")

/**
 * The value BleManager.requestConnectionPriority takes.
 */
fun ConnectionPriority.getRequestValue(): Int = when (this) {
    ConnectionPriority.LOW_POWER -> BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER
    ConnectionPriority.BALANCED -> BluetoothGatt.CONNECTION_PRIORITY_BALANCED
    ConnectionPriority.HIGH -> BluetoothGatt.CONNECTION_PRIORITY_HIGH
}
