/*
 * Names the two voice assistant platforms known to the domain layer.
 */
package com.selrono.oneapp.domain.voice

enum class VoiceAssistant {
    AmazonAlexa,
    GoogleAssistant,
}
