/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur. The bitmap is copied into an input
 * allocation, blurred into an output allocation of the same type, then copied back over the
 * bitmap. The context is destroyed in finally, even if a step throws.
 */
package com.selrono.oneapp.elements.transformations.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Blurs a bitmap in place with the platform's RenderScript blur; throws RSRuntimeException where
 * RenderScript cannot run.
 */
@Suppress("DEPRECATION")
object RSBlur {
    fun blur(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        // A radius of zero or less returns the bitmap unchanged and creates no context.
        if (radius <= 0) return bitmap
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            val output = Allocation.createTyped(rs, input.type)
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
                setInput(input)
                setRadius(radius.toFloat())
                forEach(output)
            }
            output.copyTo(bitmap)
        } finally {
            rs.destroy()
        }
        return bitmap
    }
}
