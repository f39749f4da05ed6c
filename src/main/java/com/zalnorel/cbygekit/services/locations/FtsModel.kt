/*
 * Holds five optional string values as a serializable model, each defaulting to null.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when a key is absent.
 */
@Serializable
data class FtsModel(internal val sleep: String? = null,
                    internal val wakeUp: String? = null,
                    internal val am: String? = null,
                    internal val day: String? = null,
                    internal val pm: String? = null)
