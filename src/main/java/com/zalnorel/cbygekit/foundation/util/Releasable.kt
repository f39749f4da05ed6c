/*
 * Contract for an object holding resources that callers free through release.
 */
package com.zalnorel.cbygekit.foundation.util

interface Releasable {
    fun release()
}
