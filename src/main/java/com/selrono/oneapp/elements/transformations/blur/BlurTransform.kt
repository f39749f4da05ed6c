package com.selrono.oneapp.elements.transformations.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.RSRuntimeException

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

import timber.log.Timber

private const val ID = "com.selrono.oneapp.elements.transformations.blur.BlurTransform"
private const val VERSION = 1

/**
 * Largest allowed blur radius; greater values are coerced down to it.
 */
private const val MAX_RADIUS = 25

/**
 * The default factor by which the bitmap is downsampled before blurring.
 */
private const val DEFAULT_DOWN_SAMPLING = 1

/**
 * This class is a wrapper around glide's [Transformation] interface to allow blurring of images through glide.
 * The class accepts a [radius] input, which is automatically coerced to a valid radius between 0 and 25.
 *
 * @property radius The blur radius to be used
 */
class BlurTransform(
    private val radius: Int,
    private val downSampling: Int = DEFAULT_DOWN_SAMPLING
) : Transformation<Bitmap> {

    /**
     * Clamped to 0..25, so 40 becomes 25 and -3 becomes 0.
     */
    val targetRadius = radius.coerceIn(0, MAX_RADIUS)

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val pool = Glide.get(context).bitmapPool
        val source = resource.get()
        val width = if (outWidth == Int.MIN_VALUE) source.width else outWidth
        val height = if (outHeight == Int.MIN_VALUE) source.height else outHeight

        // The output is downsampled: 400x300 with downSampling 4 gives a 100x75 bitmap.
        val blurredBitmap = pool.get(width / downSampling, height / downSampling, Bitmap.Config.ARGB_8888)
        Canvas(blurredBitmap).apply {
            // Scale the image to alter blur by the downSampling
            scale(1f / downSampling, 1f / downSampling)
            // Draw the source image onto the blurred bitmap
            drawBitmap(source, 0f, 0f, Paint().apply {
                // Filtering smooths the source as it is scaled down.
                flags = Paint.FILTER_BITMAP_FLAG
            })
        }

        try {
            // If RenderScript throws, FastBlur blurs the same bitmap instead, so a blurred result
            // is still produced.
            RSBlur.blur(context, blurredBitmap, targetRadius)
        } catch (e: RSRuntimeException) {
            Timber.d(e, "RenderScript blur failed, falling back to FastBlur algorithm")
            FastBlur.blur(blurredBitmap, targetRadius, true)
        }

        // Only a bitmap distinct from the source is wrapped; if obtain gives null, the original
        // resource is returned.
        if (source != blurredBitmap) {
            BitmapResource.obtain(blurredBitmap, pool)?.let { return it }
        }

        return resource
    }

    /**
     * Radius and downSampling both affect the output, so both go into the key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        "$ID$VERSION$radius$downSampling".toByteArray()
            .let(messageDigest::update)
    }

    /**
     * Equality must match the cache key: the same radius and downSampling count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is BlurTransform
                && other.radius == radius
                && other.downSampling == downSampling
    }

    override fun hashCode(): Int {
        return -972179140 + radius * 1000 + downSampling * 10
    }
}
