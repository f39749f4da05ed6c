/*
 * Describes one call with its url, body and method, plus an optional serializer, null by default,
 * for decoding the reply as O.
 */
package com.zalnorel.cbygekit.foundation.http

import io.ktor.http.HttpMethod

import kotlinx.serialization.DeserializationStrategy

data class UploadTask<O: Response> (
    val url: String,
    val body: Request,
    val method: HttpMethod,
    val serializer: DeserializationStrategy<O>? = null
)
