/*
 * Serializable pair of flags telling whether the Alexa and Google voice integrations are bound.
 */
package com.zalnorel.cbygekit.services.user

import kotlinx.serialization.Serializable

@Serializable
data class BoundVoiceSkills(
    val alexaSkill: Boolean,
    val googleAction: Boolean
)
