/*
 * Parcelable result holding the on and off image URIs as strings.
 */
package com.selrono.oneapp.trueimage.capture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CapturedTrueImages(
    val onUri: String,
    val offUri: String
) : Parcelable
