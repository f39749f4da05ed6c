package com.zalnorel.cbygekit.foundation.http

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable

/**
 * Base of every decoded cloud reply.
 */
@Serializable
abstract class Response {
    companion object {
        /**
         * For calls whose reply body is not read: with no strategy the controller answers NoResponse.
         */
        val none: DeserializationStrategy<NoResponse>? = null
    }
}
