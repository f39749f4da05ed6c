/*
 * Pairs a URL with the serializer that decodes its single response.
 */
package com.zalnorel.cbygekit.foundation.http

import kotlinx.serialization.DeserializationStrategy

internal data class DownloadTask<O : Response>(
    val url: String,
    val serializer: DeserializationStrategy<O>
)
