/*
 * Extension properties map each VoiceAssistant case to the string or drawable resource shown for
 * it. GoogleAssistant uses the same string for both its full and short name, while AmazonAlexa has
 * separate full and short strings.
 */
package com.selrono.oneapp.voice

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.extensions.exhaustive

val VoiceAssistant.fullNameRes: Int
    @StringRes get() = when (this) {
        VoiceAssistant.AmazonAlexa -> R.string.amazon_alexa_full_name
        VoiceAssistant.GoogleAssistant -> R.string.google_assistant
    }.exhaustive

val VoiceAssistant.shortNameRes: Int
    @StringRes get() = when (this) {
        VoiceAssistant.AmazonAlexa -> R.string.amazon_alexa_short_name
        VoiceAssistant.GoogleAssistant -> R.string.google_assistant
    }.exhaustive

val VoiceAssistant.logoRes: Int
    @DrawableRes get() = when (this) {
        VoiceAssistant.AmazonAlexa -> R.drawable.amazon_alexa_logo
        VoiceAssistant.GoogleAssistant -> R.drawable.google_home_logo
    }.exhaustive
