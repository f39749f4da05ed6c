/*
 * Zips the app's log files into an archive written to a caller-chosen Uri. capture moves the work
 * onto the IO dispatcher, hands it to writeLogs, logs the outcome through Timber and returns the
 * Result. IO and security failures therefore reach the caller as Err rather than as thrown
 * exceptions.
 */
package com.selrono.oneapp.logging

import android.content.Context
import android.net.Uri
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class DiagnosticCaptureHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatchers: AppDispatchers,
) {
    companion object {
        /**
         * This is a getter rather than a stored value because Timber.tag applies only to the next
         * logging call, so each use must set it again.
         */
        private val log get() = Timber.tag("DiagnosticCapture")
    }

    /**
     * This is the same filesDir/logs folder in which FileLoggingTree keeps its numbered files.
     */
    private val logFolder by lazy { File(context.filesDir, "logs") }

    suspend fun capture(target: Uri) = withContext(dispatchers.io) {
        writeLogs(target).also { result ->
            result.onSuccess { log.d("Successfully captured diagnostics and wrote to $target") }
            result.onFailure { t -> log.e(t, "Failed to write diagnostics") }
        }
    }

    /** Zips every file in the log folder into the given target. */
    private fun writeLogs(target: Uri): Result<Unit, Throwable> {
        return try {
            val outputStream = context.contentResolver.openOutputStream(target)
                ?: return Err(NullPointerException("Null output stream, failed to write logs"))

            // use closes the zip stream, and with it the resolver's stream, even when copying
            // fails partway.
            ZipOutputStream(outputStream).use { zipped ->
                logFolder.listFiles()?.forEach { entry ->
                    zipped.putNextEntry(ZipEntry("logs/${entry.name}"))
                    entry.inputStream().use { it.copyTo(zipped) }
                }
            }
            // Also reached when the log folder is missing, because listFiles then returns null and
            // the archive is left empty.
            Ok(Unit)
        } catch (e: IOException) {
            Err(e)
        } catch (e: SecurityException) {
            Err(e)
        }
    }
}
