/*
 * Builds the two navigation actions that leave the assistant list. The setup action puts the
 * chosen VoiceAssistant under the "assistant" key. The home action is a bare action id with no
 * arguments.
 */
package com.selrono.oneapp.commissioning.voice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.voice.VoiceAssistant
import java.io.Serializable

class CommissioningVoiceAssistantListFragmentDirections private constructor() {
  companion object {
    fun actionVoiceAssistantListToSetup(assistant: VoiceAssistant): NavDirections =
        ActionVoiceAssistantListToSetup(assistant)

    fun actionVoiceAssistantListToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_voice_assistant_list_to_home)
  }

  /**
   * Equality as a data class comes from the assistant alone, so two actions for the same value are
   * equal.
   */
  private data class ActionVoiceAssistantListToSetup(
    val assistant: VoiceAssistant
  ) : NavDirections {
    override val actionId: Int = R.id.action_voice_assistant_list_to_setup

    /**
     * This is a getter, so every read builds a new Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as
      // Parcelable. A Kotlin enum is Serializable through java.lang.Enum, so it takes the second
      // branch when it isn't Parcelable.
      if (Parcelable::class.java.isAssignableFrom(VoiceAssistant::class.java)) {
        result.putParcelable("assistant", this.assistant as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VoiceAssistant::class.java)) {
        result.putSerializable("assistant", this.assistant as Serializable)
      } else {
        throw UnsupportedOperationException(VoiceAssistant::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
