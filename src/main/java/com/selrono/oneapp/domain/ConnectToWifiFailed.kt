/*
 * Overrides cause with an optional Throwable, null when no underlying failure.
 */
package com.selrono.oneapp.domain

data class ConnectToWifiFailed(override val cause: Throwable? = null) : OneAppError()
