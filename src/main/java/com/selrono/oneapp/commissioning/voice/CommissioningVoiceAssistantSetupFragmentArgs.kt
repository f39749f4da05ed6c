/*
 * Converts the one required VoiceAssistant navigation argument between a Bundle and this typed
 * data class. toBundle writes it under the "assistant" key, and fromBundle reads that same key
 * back, so the key string must stay identical in both.
 */
package com.selrono.oneapp.commissioning.voice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.domain.voice.VoiceAssistant
import java.io.Serializable

data class CommissioningVoiceAssistantSetupFragmentArgs(
    val assistant: VoiceAssistant
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the VoiceAssistant class, not on the instance, so every call takes
        // the same path. Parcelable is tested first, so a type that implements both is stored as a
        // Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommissioningVoiceAssistantSetupFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable classes
            // when the value is read.
            bundle.setClassLoader(CommissioningVoiceAssistantSetupFragmentArgs::class.java.classLoader)
            val __assistant : VoiceAssistant?
            if (bundle.containsKey("assistant")) {
                if (Parcelable::class.java.isAssignableFrom(VoiceAssistant::class.java) ||
                    Serializable::class.java.isAssignableFrom(VoiceAssistant::class.java)) {
                    // bundle.get returns whichever form toBundle stored. If another type was
                    // stored under this key, the cast throws ClassCastException.
                    __assistant = bundle.get("assistant") as VoiceAssistant?
                } else {
                    throw UnsupportedOperationException(VoiceAssistant::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key below, so a built instance always holds a non-null assistant.
                if (__assistant == null) {
                    throw IllegalArgumentException("Argument \"assistant\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assistant\" is missing and does not have an android:defaultValue")
            }
            return CommissioningVoiceAssistantSetupFragmentArgs(__assistant)
        }
    }
}
