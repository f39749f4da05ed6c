/*
 * Converts the bound voice skill flags into a list of voice assistants. Alexa comes before Google
 * Assistant when both flags are set, and the list is empty when neither is set.
 */
package com.selrono.oneapp.data.users.ge

import com.zalnorel.cbygekit.services.user.BoundVoiceSkills
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.voice.VoiceAssistant
import javax.inject.Inject

class GEBoundVoiceAssistantsMapper @Inject constructor(): Mapper<BoundVoiceSkills, List<VoiceAssistant>> {
    override suspend fun map(from: BoundVoiceSkills): List<VoiceAssistant> {
        return mutableListOf<VoiceAssistant>().apply {
            if (from.alexaSkill) add(VoiceAssistant.AmazonAlexa)
            if (from.googleAction) add(VoiceAssistant.GoogleAssistant)
        }
    }
}
