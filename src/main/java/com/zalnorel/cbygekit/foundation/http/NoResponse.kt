/*
 * A response for a call that succeeds without a body, with a fixed message in desc.
 */
package com.zalnorel.cbygekit.foundation.http

import kotlinx.serialization.Serializable

@Serializable
data class NoResponse(
    val desc: String = "No errors detected, but no response body."
): Response()
