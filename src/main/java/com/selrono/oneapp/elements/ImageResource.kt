/*
 * Parcelable sealed hierarchy of image sources, each holding an Int resource id. Drawable writes
 * only the id. Animation writes the id and then its repeat type as a nested Parcelable. Each
 * CREATOR reads the fields back in that same order.
 */
package com.selrono.oneapp.elements

import android.os.Parcel
import android.os.Parcelable

sealed class ImageResource : Parcelable {

    internal data class Drawable(val resId: Int) : ImageResource() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(resId)
        companion object CREATOR : Parcelable.Creator<Drawable> {
            override fun createFromParcel(parcel: Parcel) = Drawable(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Drawable>(size)
        }
    }

    internal data class Animation(val resId: Int, val repeatType: AnimationRepeatType) : ImageResource() {
        /**
         * Convenience form: loop = true maps to AnimationRepeatType.Loop(-1), and false maps to
         * AnimationRepeatType.None.
         */
        constructor(resId:Int, loop:Boolean = true) : this(resId, if (loop) AnimationRepeatType.Loop(-1) else AnimationRepeatType.None)
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(resId); out.writeParcelable(repeatType, flags) }
        companion object CREATOR : Parcelable.Creator<Animation> {
            /**
             * Reads the repeat type with this class's loader; the !! throws if it reads back null.
             */
            override fun createFromParcel(parcel: Parcel) = Animation(parcel.readInt(), parcel.readParcelable<AnimationRepeatType>(Animation::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<Animation>(size)
        }
    }
}
