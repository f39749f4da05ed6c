/*
 * Copies a content uri or a local file into the device's shared Pictures or Movies area, under a
 * folder named after the app label. The uri overload stages the data in a temp file from
 * FileHelper, delegates to the File overload and always releases the temp file. The File overload
 * picks an output stream from a MediaStore insert on Android Q and later, or from a file in the
 * public external directory on earlier releases. It copies the bytes on the IO dispatcher. After a
 * successful copy on pre-Q devices, it asks the media scanner to index the new file.
 */
package com.selrono.oneapp.data.file.shared

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.domain.FileError
import com.selrono.oneapp.domain.FileReadError
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.file.shared.SharedFileType
import com.selrono.oneapp.domain.file.shared.SharedFilesRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject
import kotlin.io.copyTo
import kotlin.io.use
import kotlinx.coroutines.withContext

class SharedFilesRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileHelper: FileHelper,
    private val appDispatchers: AppDispatchers
) : SharedFilesRepository {

    override suspend fun saveLocally(
        inputUri: String,
        name: String,
        mimeType: String,
        type: SharedFileType
    ): Result<Unit, OneAppError> {
        // If acquiring the temp file fails, the method returns before the try, so there is no temp
        // file to release.
        val file = when (val result = fileHelper.acquireTempFile()) {
            is Ok -> result.value
            is Err -> return Err(result.error)
        }
        // The finally block releases the temp file on every exit: a copy error, the delegated
        // result, or a thrown exception.
        try {
            val copyFileResult = fileHelper.copyUri(inputUri, file)
            if (copyFileResult is Err) {
                return Err(copyFileResult.error)
            }
            // Calls the File overload, so both entry points share one copy path.
            return saveLocally(file, name, mimeType, type)
        } finally {
            fileHelper.releaseTempFile(file)
        }
    }

    override suspend fun saveLocally(
        inputFile: File,
        name: String,
        mimeType: String,
        type: SharedFileType
    ): Result<Unit, OneAppError> {
        // The same relative folder string serves as RELATIVE_PATH on Q and as the public directory
        // path before Q. For example, an image for an app labelled Foo goes under Pictures/Foo.
        val outputDirectory = when (type) {
            SharedFileType.Image -> "${Environment.DIRECTORY_PICTURES}/${context.applicationInfo.loadLabel(context.packageManager)}"
            SharedFileType.Video -> "${Environment.DIRECTORY_MOVIES}/${context.applicationInfo.loadLabel(context.packageManager)}"
        }
        // Stream opening and the byte copy happen on the IO dispatcher, not the caller's
        // dispatcher.
        return withContext(appDispatchers.io) {
            val getOutputStreamResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getOutputStreamQ(name, mimeType, outputDirectory, type)
            } else {
                getOutputStreamPreQ(name, outputDirectory)
            }

            val copyFileResult = when (getOutputStreamResult) {
                is Ok -> {
                    try {
                        // The nested use blocks close both streams even when copyTo throws. copyTo
                        // returns the number of bytes copied.
                        val bytesCopied = inputFile.inputStream().use { inputStream ->
                            getOutputStreamResult.value.use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }
                        }
                        Ok(bytesCopied)
                    } catch (e: FileNotFoundException) {
                        Err(FileError(e))
                    } catch (e: IOException) {
                        Err(FileError(e))
                    }
                }
                is Err -> Err(getOutputStreamResult.error)
            }

            // ignoreResult turns the byte count into the Unit result. Scanning happens only after
            // a successful copy.
            copyFileResult.ignoreResult().also {
                if (it is Ok) {
                    notifyFileUpdated(name, outputDirectory)
                }
            }
        }
    }

    // Use this on Android 10/Q and later for working with shared storage
    private fun getOutputStreamQ(
        name: String,
        mimeType: String,
        outputDirectory: String,
        type: SharedFileType
    ): Result<OutputStream, OneAppError> {
        // The collection must match the media type, or the insert goes into the wrong MediaStore
        // table.
        val collection = when (type) {
            SharedFileType.Image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            SharedFileType.Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val imageDetails = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, outputDirectory)
        }
        // The insert creates the MediaStore entry first. A null uri, or a stream that can't be
        // opened, is returned as UnknownError.
        return context.contentResolver.insert(collection, imageDetails).let { imageUri ->
            if (imageUri != null) {
                context.contentResolver.openOutputStream(imageUri)?.let { Ok(it) }
                    ?: Err(UnknownError("Can't open output stream"))
            } else {
                return Err(UnknownError("getOutputStreamQ imageUri is null"))
            }
        }
    }

    // Use this on Android 9/P and earlier for working with shared storage
    private fun getOutputStreamPreQ(name: String, outputDirectory: String): Result<OutputStream, OneAppError> {

        // Resolves the target file from the public external directory plus the display name.
        val outputFilePreQ = getOutputFilePreQ(name, outputDirectory)
        try {
            // The result of mkdirs is not checked. createNewFile returns false for an existing
            // file, and FileOutputStream then truncates it, so a same-named file is overwritten.
            outputFilePreQ.parentFile?.mkdirs()
            outputFilePreQ.createNewFile()
        } catch (e: java.lang.SecurityException) {
            return Err(FileReadError(e))
        } catch (e: IOException) {
            return Err(FileReadError(e))
        }

        return Ok(FileOutputStream(outputFilePreQ))
    }

    /**
     * Also used by notifyFileUpdated, so scanning targets the same path that was written.
     */
    private fun getOutputFilePreQ(name: String, outputDirectory: String) =
        File(Environment.getExternalStoragePublicDirectory(outputDirectory), name)

    private fun notifyFileUpdated(name: String, outputDirectory: String) {
        // On Q and later, the MediaStore insert already registers the item, so scanning is needed
        // only on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaScannerConnection.scanFile(context, arrayOf(getOutputFilePreQ(name, outputDirectory).path), null, null)
        }
    }
}
