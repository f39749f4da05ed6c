package com.selrono.oneapp.extensions

/**
 * Turns a when statement into an expression so that it has to be exhaustive.
 */
@Suppress("unused")
val <T> T.exhaustive: T
    get() = this
