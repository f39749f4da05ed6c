/*
 * Carries the chosen VoiceAssistant between navigation destinations by storing it in a Bundle
 * under the key "assistant". toBundle writes the value and fromBundle reads it back, so that key
 * string must stay identical in both.
 */
package com.selrono.oneapp.voice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.domain.voice.VoiceAssistant
import java.io.Serializable

data class VoiceAssistantInfoFragmentArgs(
        val assistant: VoiceAssistant
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. A type implementing neither fails with UnsupportedOperationException.
        when {
            Parcelable::class.java.isAssignableFrom(VoiceAssistant::class.java) -> {
                putParcelable("assistant", this@VoiceAssistantInfoFragmentArgs.assistant as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(VoiceAssistant::class.java) -> {
                putSerializable("assistant", this@VoiceAssistantInfoFragmentArgs.assistant as Serializable)
            }
            else -> throw UnsupportedOperationException(VoiceAssistant::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoiceAssistantInfoFragmentArgs {
            // Set before reading so the Bundle can resolve the stored class when it unmarshals the
            // value.
            bundle.classLoader = VoiceAssistantInfoFragmentArgs::class.java.classLoader
            val __assistant : VoiceAssistant?
            if (bundle.containsKey("assistant")) {
                if (Parcelable::class.java.isAssignableFrom(VoiceAssistant::class.java) || Serializable::class.java.isAssignableFrom(VoiceAssistant::class.java)) {
                    __assistant = bundle.get("assistant") as VoiceAssistant?
                } else {
                    throw UnsupportedOperationException(VoiceAssistant::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null entry and a missing key both end in IllegalArgumentException,
                // so the returned args never hold null.
                if (__assistant == null) {
                    throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assistant\" is missing and does not have an android:defaultValue")
            }
            return VoiceAssistantInfoFragmentArgs(__assistant)
        }
    }
}
