/*
 * Maps an AnimationRepeatType onto a LottieAnimationView's repeat count and mode. Both exhaustive
 * whens are over the sealed class, so a new subtype breaks compilation here until handled.
 */
@file:JvmName("AnimationRepeatTypeKt")

package com.selrono.oneapp.elements

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * Applies the repeat count and repeat mode of [repeatType] to this view.
 */
fun LottieAnimationView.setAnimationRepeatType(repeatType: AnimationRepeatType) {
    // None gives 0, so the animation plays once; Loop() passes INFINITE through unchanged.
    repeatCount = when (repeatType) {
        is AnimationRepeatType.None -> 0
        is AnimationRepeatType.Loop -> repeatType.count
        is AnimationRepeatType.LoopReverse -> repeatType.count
    }
    repeatMode = when (repeatType) {
        is AnimationRepeatType.None -> LottieDrawable.RESTART
        is AnimationRepeatType.Loop -> LottieDrawable.RESTART
        is AnimationRepeatType.LoopReverse -> LottieDrawable.REVERSE
    }
}
