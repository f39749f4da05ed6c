/*
 * Copies data between URIs, app assets, streams and files through the application Context, and
 * manages temporary files under the cache directory. The copy and create methods report I/O
 * failures as Result: in the copy methods FileNotFoundException becomes FileReadError and other
 * IOExceptions become FileWriteError. acquireTempFile and releaseTempFile are used as a pair
 * around a single use, with the release in a finally block.
 */
package com.selrono.oneapp.data.images.util

import android.content.Context
import android.net.Uri
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.FileReadError
import com.selrono.oneapp.domain.FileWriteError
import com.selrono.oneapp.domain.OneAppError
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject

class FileHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * copyTo yields a Long, so the let always returns Ok once copying finishes; only a null input
     * stream reaches the elvis branch.
     */
    fun copyUri(localUri: String, target: File): Result<Unit, OneAppError> {
        try {
            // use closes the input stream even when opening or writing the target file throws.
            getLocalInputStream(localUri)
                ?.use { input -> FileOutputStream(target).use { output -> input.copyTo(output) } }
                ?.let { return Ok(Unit) }
                ?: return Err(FileReadError(NullPointerException("Could not open input stream for $localUri")))
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // map to FileReadError.
            return Err(FileReadError(e))
        } catch (e: IOException) {
            return Err(FileWriteError(e))
        }
    }

    fun copyUri(localUri: String, targetUri: String): Result<Unit, OneAppError> {
        try {
            val uri = Uri.parse(targetUri)
            val input = getLocalInputStream(localUri)
            // If opening the output throws, the input is closed before rethrowing. Exceptions
            // other than IOException then leave this method uncaught.
            val output = try {
                context.contentResolver.openOutputStream(uri)
            } catch (e: Exception) {
                input?.close()
                throw e
            }

            // If either stream is missing, the other is closed and the failure is reported as a
            // read error.
            if (input == null || output == null) {
                input?.close()
                output?.close()
                return Err(FileReadError(NullPointerException("Could not open streams")))
            }

            input.use { inputStream -> output.use { outputStream -> inputStream.copyTo(outputStream) } }
            return Ok(Unit)
        } catch (e: FileNotFoundException) {
            return Err(FileReadError(e))
        } catch (e: IOException) {
            return Err(FileWriteError(e))
        }
    }

    fun copyInputStream(inputStream: InputStream, targetUri: String): Result<Unit, OneAppError> {
        try {
            val uri = Uri.parse(targetUri)
            val output = context.contentResolver.openOutputStream(uri)

            if (output == null) {
                return Err(FileReadError(NullPointerException("Could not open output stream")))
            }

            // The caller's stream is closed here once the output has opened.
            inputStream.use { inputStream -> output.use { outputStream -> inputStream.copyTo(outputStream) } }

            return Ok(Unit)
        } catch (e: FileNotFoundException) {
            return Err(FileReadError(e))
        } catch (e: IOException) {
            return Err(FileWriteError(e))
        }
    }

    fun acquireTempFile(): Result<File, OneAppError> {
        // Each temp file gets a random UUID name under cacheDir/tmp; createFile also creates the
        // tmp directory.
        val result = createFile(File(context.cacheDir, "tmp/${UUID.randomUUID()}"))

        if (result is Ok) {
            // Marks the file for deletion at VM exit, on top of the explicit release.
            result.value.deleteOnExit()
        }

        return result
    }

    /**
     * Release temp file
     */
    fun releaseTempFile(file: File) {
        try {
            // delete returns false for a missing file, which is ignored; the SecurityException is
            // swallowed so callers' finally blocks do not throw from here.
            file.delete()
        } catch (ignore: SecurityException) {
        }
    }

    fun writeStream(inputStream: InputStream, file: File): Result<Unit, OneAppError> {
        return try {
            inputStream.use {
                FileOutputStream(file).use { inputStream.copyTo(it) }
            }
            Ok(Unit)
        } catch (ioe: Exception) {
            Err(FileWriteError(ioe))
        }
    }

    fun createFile(file: File): Result<File, OneAppError> {
        return try {
            file.parentFile?.mkdirs()
            // createNewFile returns false when the file already exists, which is still Ok, so an
            // existing file is reused.
            file.createNewFile()
            Ok(file)
        } catch (e: SecurityException) {
            Err(FileReadError(e))
        } catch (e: IOException) {
            Err(FileReadError(e))
        }
    }

    private fun getLocalInputStream(localUri: String): InputStream? {
        val uri = Uri.parse(localUri)
        return if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") {
            // Strip the "file:///android_asset/" prefix to get the asset path
            val path = localUri.substring(22)
            context.assets.open(path)
        } else {
            // All other URIs go through the ContentResolver, which may return null; callers turn
            // that into FileReadError.
            context.contentResolver.openInputStream(uri)
        }
    }
}
