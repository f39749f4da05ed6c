/*
 * Wrapper for error bodies whose top-level error field holds an HttpError.
 */
package com.zalnorel.cbygekit.foundation.http

import kotlinx.serialization.Serializable

@Serializable
data class HttpErrorResult(val error: HttpError)
