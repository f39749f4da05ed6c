/*
 * Shared helpers for formatting MAC strings, converting text and dates for the cloud, bridging
 * callbacks into Result-returning continuations, keeping only successful Results, and checking a
 * time window that may cross midnight.
 */
package com.zalnorel.cbygekit.foundation

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.zalnorel.cbygekit.foundation.validation.GENameValidator
import com.zalnorel.cbygekit.foundation.validation.validate
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation

internal val String.formattedMacAddress: String
    get() {
        // Only a bare 12-character address is formatted; any other length is returned as given.
        if (count() != 12) {
            return this
        }
        // Each offset counts the colons already inserted, so "AABBCCDDEEFF" becomes
        // "AA:BB:CC:DD:EE:FF" before its byte order is checked.
        val formatted = StringBuilder(this).apply {
            insert(2, ":")
            insert(5, ":")
            insert(8, ":")
            insert(11, ":")
            insert(14, ":")
        }.toString()
        return FormattingUtilities.doCorrectReversedMacAddress(formatted)
    }

internal fun String.stripMacFormatting(): String =
    replace(":", "").replace(" ", "").trim().uppercase()

internal fun String.validateGEName(): Result<Unit, GEError> =
    validate(this, GENameValidator)

internal fun String.isTrue(): Boolean {
    val comparator = this.lowercase(Locale.getDefault()).trim()
    // Any text other than "false" or "0", after lowercasing and trimming, counts as true, for
    // example "yes" or "2".
    return !(comparator == "false" || comparator == "0")
}

internal val Date.formattedForCloud: String
    get() {
        // The Z in the pattern is a literal, and it is correct only because the zone is forced to
        // UTC. A new formatter is built on every call.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(this)
    }

/**
 * The continuation always resumes normally, so an error reaches the caller as an Err value rather
 * than as a thrown exception.
 */
internal fun <T, E> Continuation<Result<T, E>>.resumeWithOk(value: T) =
    this.resumeWith(kotlin.Result.success(Ok(value)))

internal fun <T, E> Continuation<Result<T, E>>.resumeWithErr(exception: E) =
    this.resumeWith(kotlin.Result.success(Err(exception)))

/**
 * get() yields null for an Err, so failures and Ok(null) results are left out of the returned
 * list.
 */
internal fun <T, R, E> Iterable<T>.mapSuccess(transform: (T) -> Result<R, E>) =
    this.mapNotNull { transform(it).get() }

internal fun <K, V, R, E> Map<K, V>.mapSuccess(transform: (Map.Entry<K, V>) -> Result<R, E>) =
    this.entries.mapNotNull { transform(it).get() }

/**
 * Both bounds are exclusive. When start is after end, the window wraps midnight: with 22:00–06:00,
 * 23:00 and 05:00 are inside, but 12:00 and 22:00 are not.
 */
internal fun LocalTime.isBetween(start: LocalTime, end: LocalTime): Boolean {
    if (start == end) {
        return false
    } else if (start.isBefore(end)) {
        return (this.isAfter(start) && this.isBefore(end))
    } else {
        if (this.isBefore(start) && this.isBefore(end))
            return true
        else if (this.isAfter(start) && this.isAfter(end))
            return true
    }
    return false
}
