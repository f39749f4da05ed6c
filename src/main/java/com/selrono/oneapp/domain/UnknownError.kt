package com.selrono.oneapp.domain

/**
 * Among the subtypes here, it alone forwards both an optional message and an optional cause; each
 * defaults to null.
 */
class UnknownError(message: String? = null, cause: Throwable? = null) : OneAppError(message, cause)
