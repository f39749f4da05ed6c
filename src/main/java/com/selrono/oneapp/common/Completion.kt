package com.selrono.oneapp.common

/**
 * Typealias to clean up syntax for callbacks
 */
typealias Completion<T> = (T?, Throwable?) -> Unit
