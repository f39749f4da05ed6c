/*
 * Data-class error wrapping a Throwable; equality and hashing compare reason.
 */
package com.selrono.oneapp.domain

data class AmazonError(val reason: Throwable) : OneAppError()
