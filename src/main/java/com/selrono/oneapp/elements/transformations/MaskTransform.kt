/*
 * Clips an image to a drawable's shape for Glide: transform draws the mask into a pooled ARGB
 * bitmap, then draws the source over it with SRC_IN. Equality, hash and disk cache key depend only
 * on maskRes, so instances with the same mask share cached results.
 */
package com.selrono.oneapp.elements.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.Util

import java.security.MessageDigest

private const val ID = "com.selrono.oneapp.elements.transformations.MaskTransform"

private const val VERSION = "db58e202f"

/**
 * Transformation which applies a mask drawable to a bitmap representation.
 */
class MaskTransform(private val maskRes: Int) : Transformation<Bitmap> {

    private val paint = Paint().apply {
        // SRC_IN keeps each source pixel scaled by the alpha already on the canvas, so the mask
        // must be drawn before the source.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val pool = Glide.get(context).bitmapPool
        val source = resource.get()
        // Int.MIN_VALUE is Glide's original-size marker, so in that case the source's own size is
        // used.
        val width = if (outWidth == Int.MIN_VALUE) source.width else outWidth
        val height = if (outHeight == Int.MIN_VALUE) source.height else outHeight

        val canvasBitmap = pool.get(width, height, Bitmap.Config.ARGB_8888).apply {
            setHasAlpha(true)
        }

        // If the drawable can't be loaded, the unchanged input resource is returned.
        ContextCompat.getDrawable(context, maskRes)?.apply mask@{
            Canvas(canvasBitmap).apply {
                setBounds(0, 0, width, height)
                this@mask.draw(this)
                drawBitmap(source, 0f, 0f, paint)
            }
            if (source != canvasBitmap) {
                BitmapResource.obtain(canvasBitmap, pool)?.let { return it }
            }
        }

        return resource
    }

    /**
     * Changing VERSION alters this key, so results cached by earlier code are not reused.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        "$ID$VERSION$maskRes".toByteArray()
            .let(messageDigest::update)
    }

    override fun equals(other: Any?): Boolean {
        return other is MaskTransform && other.maskRes == maskRes
    }

    override fun hashCode(): Int {
        return Util.hashCode(-1093317854, Util.hashCode(maskRes))
    }

}
