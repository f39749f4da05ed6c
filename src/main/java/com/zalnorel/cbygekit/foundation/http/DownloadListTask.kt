/*
 * Pairs a URL with the serializer that decodes its list response.
 */
package com.zalnorel.cbygekit.foundation.http

import kotlinx.serialization.DeserializationStrategy

internal data class DownloadListTask<O : List<Response>>(
    val url: String,
    val serializer: DeserializationStrategy<O>
)
