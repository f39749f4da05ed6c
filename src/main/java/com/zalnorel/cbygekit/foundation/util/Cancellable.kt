/*
 * Contract for an operation whose caller can stop it through cancel.
 */
package com.zalnorel.cbygekit.foundation.util

interface Cancellable {
    fun cancel()
}
