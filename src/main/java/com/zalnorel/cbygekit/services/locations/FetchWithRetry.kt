/*
 * Repeats fetch() while it fails, pausing with equal-jitter exponential backoff from base 100,
 * capped at 2500.
 */
package com.zalnorel.cbygekit.services.locations

import com.github.michaelbull.retry.policy.equalJitterBackoff
import com.github.michaelbull.retry.retryResult

internal suspend fun LocationServiceDefault.fetchWithRetry() =
    retryResult(policy = equalJitterBackoff(base = 100, max = 2500)) {
        fetch()
    }
