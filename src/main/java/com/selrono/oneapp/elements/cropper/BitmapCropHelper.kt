/*
 * Crops an image given as a URI string and writes it to a PNG file. On the IO dispatcher,
 * cropImage loads the image through Glide at a size bounded by the screen diagonal and canvas
 * limits. It then draws the image through the caller's matrix onto a bitmap sized to the crop
 * rectangle and writes it, returning Ok or the first failure as Err.
 */
package com.selrono.oneapp.elements.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.withContext

class BitmapCropHelper @Inject constructor(
        @ApplicationContext private val context: Context,
        private val dispatchers: AppDispatchers) {

    suspend fun cropImage(inputUri: String, outputFile: File, cropRect: RectF, matrix: Matrix): Result<Unit, Throwable> = withContext(dispatchers.io) {
        val maxSize = calculateMaxBitmapSize(context)

        when (val result = loadBitmap(inputUri, maxSize)) {
            is Ok -> {
                val cropped = cropBitmap(result.value, cropRect, matrix)
                val write = writeBitmap(cropped, outputFile)
                // The cropped bitmap is recycled after writing whether or not the write succeeded.
                cropped.recycle()
                write
            }
            is Err -> result
        }
    }

    /**
     * Only cropRect's size is used, truncated to ints (300.7 by 200.2 gives 300 by 200), so
     * transform must already place the crop area at the origin.
     */
    fun cropBitmap(input: Bitmap, cropRect: RectF, transform: Matrix): Bitmap {
        val output = Bitmap.createBitmap(cropRect.width().toInt(), cropRect.height().toInt(), Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            drawBitmap(input, transform, null)
        }
        return output
    }

    private fun loadBitmap(uri: String, size: Int): Result<Bitmap, Throwable> {
        return try {
            // get() blocks until decoding finishes, and both caches are skipped so the URI is
            // decoded anew each time.
            val bitmap = Glide.with(context)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(uri)
                    .override(size, size)
                    .submit()
                    .get()

            Ok(bitmap)
        } catch (e: Exception) {
            Err(e)
        }
    }

    private fun writeBitmap(bitmap: Bitmap, outputFile: File): Result<Unit, Throwable> {
        return try {
            val compressed = FileOutputStream(outputFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            // use closes the stream even if compress throws, and a false return becomes an
            // IOException.
            if (compressed) Ok(Unit) else Err(IOException("Bitmap compression failed"))
        } catch (e: Exception) {
            Err(e)
        }
    }

    companion object {
        /**
         * Takes the smaller of the screen diagonal and the canvas bitmap limit, so a 1080 by 1920
         * screen with a 4096 limit gives 2202.
         */
        fun calculateMaxBitmapSize(context: Context): Int {
            // Screen diagonal
            val displaySize = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                val size = Point()
                it.defaultDisplay.getSize(size)
                val x = size.x.toDouble()
                val y = size.y.toDouble()
                sqrt(x * x + y * y).toInt()
            } ?: 0

            // Canvas bitmap size limits
            val canvas = Canvas()
            val renderSize = Math.min(canvas.maximumBitmapWidth, canvas.maximumBitmapHeight)

            // With no positive canvas limit the diagonal alone is used, and without a
            // WindowManager the result is 0.
            return if (renderSize > 0) renderSize.coerceAtMost(displaySize) else displaySize
        }
    }
}
