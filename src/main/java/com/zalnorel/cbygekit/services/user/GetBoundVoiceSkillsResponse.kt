/*
 * Deserializable reply saying whether an Alexa skill and a Google action are bound.
 */
package com.zalnorel.cbygekit.services.user

import com.zalnorel.cbygekit.foundation.http.Response
import kotlinx.serialization.Serializable

@Serializable
data class GetBoundVoiceSkillsResponse(
        val alexaSkill: Boolean,
        val googleAction: Boolean
) : Response()
