/*
 * Downloads a URL with a plain GET through OkHttp and hands the response body stream to
 * FileHelper, which writes it to the destination uri. The HTTP call is awaited as a suspend call.
 * Status and transport failures become OneAppError values instead of exceptions.
 */
package com.selrono.oneapp.data.file

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.extensions.await
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.domain.FileDownloadFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.file.FileDownloadRepository
import java.io.IOException
import javax.inject.Inject
import kotlin.io.use
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class FileDownloadRepositoryImpl @Inject constructor(
    private val httpClient: OkHttpClient,
    private val fileHelper: FileHelper
): FileDownloadRepository {

    override suspend fun download(url: String, uri: String): Result<Unit, OneAppError> {
        val request = buildGetRequest(url)
        Timber.d("Sending download http request: $request")

        return try {
            // The use block closes the response on every path, including after the copy. The
            // copy's own Result becomes the method's result.
            httpClient.newCall(request).await().use {
                if (it.isSuccessful) {
                    it.body?.let { responseBody ->
                        responseBody.byteStream()?.let { inputStream ->
                            fileHelper.copyInputStream(inputStream, uri)
                        } ?: Err(FileDownloadFailed(NullPointerException("InputStream was null on response body")))
                    } ?: Err(FileDownloadFailed(NullPointerException("InputStream was null on response body")))
                } else {
                    // A non-2xx status carries only the HTTP reason phrase into UnknownError. The
                    // body is not read.
                    Err(UnknownError(it.message))
                }
            }
        } catch (ex: IOException) {
            // Only IOException from the call or the copy is mapped. Any other exception type
            // propagates to the caller.
            Err(FileDownloadFailed(ex))
        }.also {
            // Success is logged only for Ok.
            if (it is Ok) {
                Timber.d("Data from $url downloaded to $uri")
            }
        }
    }

    /**
     * The builder defaults to GET with no extra headers.
     */
    private fun buildGetRequest(url: String): Request {
        return Request.Builder()
            .url(url)
            .build()
    }
}
