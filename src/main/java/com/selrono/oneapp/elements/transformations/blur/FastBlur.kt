package com.selrono.oneapp.elements.transformations.blur

import android.graphics.Bitmap

/**
 * Blurs a bitmap on the CPU: a horizontal then a vertical box blur of the given radius. With
 * canReuseInBitmap the result is written into the given bitmap, else into a copy.
 */
object FastBlur {
    fun blur(sentBitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val bitmap = if (canReuseInBitmap && sentBitmap.isMutable) sentBitmap
        else sentBitmap.copy(sentBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap

        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val temp = IntArray(w * h)
        boxBlur(pixels, temp, w, h, radius, 1, w)   // rows
        boxBlur(temp, pixels, h, w, radius, w, 1)   // columns
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * Averages each pixel with its neighbours up to [radius] away along one direction. [count] lines
     * of [length] pixels; [step] is the distance between neighbours, [lineStep] between lines.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, length: Int, count: Int, radius: Int, step: Int, lineStep: Int) {
        for (line in 0 until count) {
            val base = line * lineStep
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val p = src[base + k * step]
                    a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
                    n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
