/*
 * Timber tree that discards every log call it receives.
 */
package com.selrono.oneapp.logging

import timber.log.Timber

object NoopTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
}
