/*
 * Non-data class overriding cause with an optional Throwable defaulting to null.
 */
package com.selrono.oneapp.domain

class FirmwareUpdateFailed(override val cause: Throwable? = null) : OneAppError()
