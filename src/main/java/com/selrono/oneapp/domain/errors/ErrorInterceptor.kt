/*
 * Receives a thrown error; use cases below hand one to their base class.
 */
package com.selrono.oneapp.domain.errors

interface ErrorInterceptor {
    fun intercept(error: Throwable)
}
