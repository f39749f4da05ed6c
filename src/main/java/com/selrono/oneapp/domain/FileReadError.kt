/*
 * Data-class error keeping the originating Throwable in its reason property.
 */
package com.selrono.oneapp.domain

data class FileReadError(val reason: Throwable) : OneAppError()
