package com.selrono.tuyasdk.playback

/**
 * True when [hasCard] holds and at least one of the other two flags does.
 */
internal fun combineAvailability(
    hasCard: Boolean,
    localAvailable: Boolean,
    cloudAvailable: Boolean,
): Boolean = hasCard && (localAvailable || cloudAvailable)
