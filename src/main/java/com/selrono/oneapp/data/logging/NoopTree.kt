package com.selrono.oneapp.data.logging

import timber.log.Timber

/** A [Timber.Tree] that does nothing. */
object NoopTree : Timber.Tree() {
    /**
     * Drops every message, so planting it silences Timber output entirely.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = Unit
}
