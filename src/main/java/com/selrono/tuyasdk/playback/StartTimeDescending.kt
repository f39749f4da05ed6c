package com.selrono.tuyasdk.playback

import kotlin.comparisons.compareValues

/**
 * Orders clips by start time, most recent first.
 */
internal class StartTimeDescending : Comparator<TuyaPlaybackClip> {
    /**
     * Swapping the arguments inverts the natural order, so later start times come first.
     */
    override fun compare(o1: TuyaPlaybackClip, o2: TuyaPlaybackClip): Int =
        compareValues(o2.startTime, o1.startTime)
}
