package com.selrono.oneapp.data.images.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.FileWriteError
import com.selrono.oneapp.domain.OneAppError
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Utility class to perform some common functions on loaded images.
 */
class ImageHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Loads the given file with Glide, scaled to fit within [maxWidth] x [maxHeight],
     * and overwrites the file with the result compressed in [format] at [compression] quality.
     * The load is synchronous, so this must not be called on the main thread.
     */
    fun resizeFile(
        file: File,
        maxWidth: Int = Int.MAX_VALUE,
        maxHeight: Int = Int.MAX_VALUE,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        compression: Int = 85
    ): Result<Unit, OneAppError> {
        // Any failure while loading, decoding or writing is returned as FileWriteError instead of
        // being thrown.
        return try {
            // submit().get() blocks until Glide has fully decoded the bitmap, so it is in memory
            // before the same file is reopened for writing.
            val bitmap = Glide.with(context).asBitmap().load(file)
                .override(maxWidth, maxHeight)
                .skipMemoryCache(true)
                .centerInside()
                .submit().get()
            Timber.v("Obtained resized bitmap from glide: width=${bitmap.width} height=${bitmap.height}")
            val compressed = try {
                // FileOutputStream truncates the file on open, so a failed compress leaves the
                // original file emptied or partly written.
                FileOutputStream(file).use { out -> bitmap.compress(format, compression, out) }
            } finally {
                // Recycle the bitmap whether or not the write succeeded.
                bitmap.recycle()
            }
            if (compressed) Ok(Unit) else Err(FileWriteError(IOException("Bitmap compression failed")))
        } catch (e: Exception) {
            Err(FileWriteError(e))
        }
    }
}
