/*
 * Decodes an image file through Glide into a bitmap center-cropped to the given size, blocking the
 * caller until it is done.
 */
package com.selrono.oneapp.trueimage

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.selrono.oneapp.domain.images.Image

class TrueImageLoader(private val context: Context) {
    fun loadBitmap(image: Image, width: Int, height: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(image.file)
                .signature(ObjectKey(image.signature))
                .override(width, height)
                .centerCrop()
                .submit()
                .get()
        } catch (e: Exception) {
            null
        }
    }
}
