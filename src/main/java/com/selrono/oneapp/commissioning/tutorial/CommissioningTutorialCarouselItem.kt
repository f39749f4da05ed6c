/*
 * Holds one carousel page, with a header, a body, an image and an optional link that defaults to
 * 0, and is Parcelable so an array of pages can travel in navigation arguments.
 */
package com.selrono.oneapp.commissioning.tutorial

import android.os.Parcel
import android.os.Parcelable
import com.selrono.oneapp.elements.ImageResource

data class CommissioningTutorialCarouselItem(
    val header: Int,
    val body: Int,
    val tutorialImage: ImageResource,
    val link: Int = 0
): Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them: int, int, image, int. Changing
     * either order misreads the parcel. A null image throws here through the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(CommissioningTutorialCarouselItem::class.java.classLoader)!!,
        parcel.readInt()
    )

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<CommissioningTutorialCarouselItem> {
            override fun createFromParcel(source: Parcel): CommissioningTutorialCarouselItem = CommissioningTutorialCarouselItem(source)
            override fun newArray(size: Int): Array<CommissioningTutorialCarouselItem?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeInt(header)
        writeInt(body)
        writeParcelable(tutorialImage, flag)
        writeInt(link)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
