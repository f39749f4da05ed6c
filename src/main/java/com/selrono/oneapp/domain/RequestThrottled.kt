/*
 * Data-class error holding two Long values with unshown units; equality compares both, so equal
 * pairs match despite different stack traces.
 */
package com.selrono.oneapp.domain

data class RequestThrottled(val elapsedTime: Long, val minimumTime: Long) : OneAppError()
