/*
 * Maps schedule fade durations to one-byte codes and decodes them back.
 */
package com.zalnorel.cbygekit.services.scenes

/**
 * Determines the fade time of the scheduled scene.
 */
enum class ScheduleFade(val byteCode: UByte) {
    NO_FADE(0xFFu),
    FADE_10_SECONDS(0x01u),
    FADE_30_SECONDS(0x02u),
    FADE_1_MINUTE(0x03u),
    FADE_5_MINUTES(0x04u),
    FADE_10_MINUTES(0x05u),
    FADE_20_MINUTES(0x06u),
    FADE_30_MINUTES(0x07u),
    ;

    companion object {
        fun fromByteCode(byteCode: UByte): ScheduleFade {
            // Linear search over all entries; any unlisted code, for example 0x00 or 0x08, falls
            // back to NO_FADE.
            return values().firstOrNull { it.byteCode == byteCode } ?: NO_FADE
        }
    }
}
