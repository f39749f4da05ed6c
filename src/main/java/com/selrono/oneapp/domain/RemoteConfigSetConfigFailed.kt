/*
 * Wraps a possibly null cause as the Throwable cause, leaving message null.
 */
package com.selrono.oneapp.domain

class RemoteConfigSetConfigFailed(cause: Throwable?) : OneAppError(cause = cause)
