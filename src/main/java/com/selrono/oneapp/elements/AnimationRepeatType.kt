/*
 * Parcelable sealed choice of how a Lottie animation repeats: not at all, or looping by restart or
 * reverse, with loops defaulting to LottieDrawable.INFINITE repeats.
 */
package com.selrono.oneapp.elements

import android.os.Parcelable
import com.airbnb.lottie.LottieDrawable
import kotlinx.parcelize.Parcelize

sealed class AnimationRepeatType : Parcelable {

    @Parcelize
    object None : AnimationRepeatType()

    @Parcelize
    class Loop(val count: Int = LottieDrawable.INFINITE) : AnimationRepeatType()

    @Parcelize
    class LoopReverse(val count: Int = LottieDrawable.INFINITE) : AnimationRepeatType()
}
