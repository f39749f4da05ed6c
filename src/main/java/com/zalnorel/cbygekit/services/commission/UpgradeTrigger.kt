/*
 * Serializable trigger timing and action under one-letter keys; endTime decodes as 0 when its key
 * is absent.
 */
package com.zalnorel.cbygekit.services.commission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpgradeTrigger(
    @SerialName("c") val dayBitField: Int,
    @SerialName("s") val startTime: Int,
    @SerialName("a") val action: UpgradeTriggerAction,
    @SerialName("e") val endTime: Int = 0
)
