/*
 * Data-class error carrying the Throwable behind the failure as reason.
 */
package com.selrono.oneapp.domain

data class ImageDeleteFailed(val reason: Throwable) : OneAppError()
