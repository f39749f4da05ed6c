/*
 * Wraps a Throwable in reason; data-class equality and toString include it.
 */
package com.selrono.oneapp.domain

data class FileError(val reason: Throwable) : OneAppError()
