/*
 * Tints a bitmap for Glide. It draws the source into a pooled ARGB_8888 bitmap of the same size
 * through a paint whose filter uses SRC_ATOP, so the colour covers only pixels the source already
 * has. The disk cache key, equals and hashCode depend only on ID and the colour, so two instances
 * with the same colour share cached output.
 */
package com.selrono.oneapp.elements.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * File-private, so each transformation file can declare its own ID.
 */
private const val ID = "com.selrono.oneapp.elements.transformations.ColorFilterTransform"
/**
 * Part of the disk cache key. Raising it stops results cached under the old value from matching.
 */
private const val VERSION = 1

/**
 * Transformation which lays a colour over a bitmap (SRC_ATOP), e.g. a translucent black to darken
 * a photo under text.
 */
class ColorFilterTransform(@ColorInt private val color: Int) : Transformation<Bitmap> {

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val pool = Glide.get(context).bitmapPool
        val source = resource.get()
        // The output takes the source's width and height; outWidth and outHeight are not used.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888).apply { setHasAlpha(true) }
        Canvas(result).drawBitmap(source, 0f, 0f, Paint().apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        })
        return BitmapResource.obtain(result, pool) ?: resource
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        "$ID$VERSION$color".toByteArray().let(messageDigest::update)
    }

    override fun equals(other: Any?): Boolean = other is ColorFilterTransform && other.color == color

    override fun hashCode(): Int = ID.hashCode() + color
}
