/*
 * Wraps a Flow with Timber debug logging under the given tag for start, each value and empty
 * completion; errors are logged and rethrown, so downstream collectors still receive them.
 */
package com.selrono.oneapp.data.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

fun <T> Flow<T>.log(
    tag: String
): Flow<T> {
    return this.onStart { Timber.tag(tag).d("onStart") }
        .onEach { Timber.tag(tag).d("onEach: $it") }
        .onEmpty { Timber.tag(tag).d("onEmpty") }
        .catch { exception: Throwable ->
            Timber.tag(tag).e(exception, "error")
            throw exception
        }
}
