package com.zalnorel.cbygekit.util

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.retry.policy.RetryPolicy
import com.github.michaelbull.retry.retry

/**
 * Runs block under the policy; the last failure is thrown.
 */
suspend fun <T> runWithRetry(policy: RetryPolicy<Throwable>, block: suspend () -> T): T = retry(policy) { block() }

/**
 * Runs block up to retries + 1 times, with attempt counting from 1, until it returns Ok; the last
 * Err is returned.
 */
suspend fun <V, E> runWithRetryResult(retries: Int, block: suspend (attempt: Int) -> Result<V, E>): Result<V, E> {
    var attempt = 1
    while (true) {
        val result = block(attempt)
        if (result is Ok || attempt > retries) return result
        attempt++
    }
}
