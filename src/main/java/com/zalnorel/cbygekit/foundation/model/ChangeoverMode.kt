/*
 * Two-value changeover setting, stored as an integer by ChangeoverModeSerializer.
 */
package com.zalnorel.cbygekit.foundation.model

import kotlinx.serialization.Serializable

@Serializable(with = ChangeoverModeSerializer::class)
enum class ChangeoverMode {
    ON_COOL, ON_HEAT
}
