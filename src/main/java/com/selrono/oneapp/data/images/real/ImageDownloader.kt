/*
 * Downloads one image into a local file using a conditional GET. download sends the caller's
 * cached signature as an If-None-Match header when one exists, then branches on the status. A 200
 * streams the body through FileHelper into the file, and a 304 reports ImageNotModified without
 * touching the file. A 400 parses the body with ImageResponseErrorMapper to tell a missing image
 * apart from other failures. Any other status, or an IOException, becomes ImageDownloadFailed.
 */
package com.selrono.oneapp.data.images.real

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.extensions.await
import com.selrono.oneapp.data.images.util.FileHelper
import com.selrono.oneapp.domain.ImageDoesNotExist
import com.selrono.oneapp.domain.ImageDownloadFailed
import com.selrono.oneapp.domain.ImageNotModified
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.ImageRequest
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class ImageDownloader @Inject constructor(
    private val httpClient: OkHttpClient,
    private val fileHelper: FileHelper,
    private val urlBuilder: ImageUrlBuilder,
    private val errorMapper: ImageResponseErrorMapper
) {
    suspend fun download(
        request: ImageRequest,
        signature: String?,
        file: File,
        token: String
    ): Result<Unit, OneAppError> {
        val httpRequest = buildGetRequest(request, signature, token)
        log.d("Sending download http request: ${httpRequest.url} cached signature=$signature")
        return try {
            httpClient.newCall(httpRequest)
                .await()
                .use { response: Response ->
                    val responseSignature = response.headers.values("ETag").firstOrNull()
                    log.d(
                        """
                            Received download http response: $response response signature=$responseSignature existing signature=$signature
                            """
                            .trimIndent()
                    )
                    when (response.code) {
                        HttpURLConnection.HTTP_OK -> {
                            // FileHelper's Result becomes the return value; a null body yields an
                            // Err wrapping a NullPointerException instead.
                            response.body?.byteStream()
                                ?.let { fileHelper.writeStream(it, file) }
                                ?: Err(ImageDownloadFailed(NullPointerException("Input stream was null on response body")))
                        }
                        // The server answers 304 only when the sent signature still matches, and
                        // the target file is left as it was on this path.
                        HttpURLConnection.HTTP_NOT_MODIFIED -> Err(ImageNotModified())
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            // map returns null for bodies that are not in the expected JSON shape,
                            // so errorResponse may be null here.
                            val errorResponse = response.body?.string()?.let(errorMapper::map)
                            // For example, a body whose data.error.code equals
                            // FILE_DOES_NOT_EXIST_ERROR yields ImageDoesNotExist; a null or
                            // different code goes to the else branch.
                            if (errorResponse?.code == ImageResponseError.FILE_DOES_NOT_EXIST_ERROR) {
                                Err(ImageDoesNotExist())
                            } else {
                                // The parsed error's toString, which includes message and code, is
                                // preferred; the HTTP status message is used only when parsing
                                // failed.
                                Err(ImageDownloadFailed(UnknownError(errorResponse?.toString() ?: response.message)))
                            }
                        }
                        else -> Err(ImageDownloadFailed(UnknownError(response.message)))
                    }
                }
        } catch (e: IOException) {
            Err(ImageDownloadFailed(e))
        }
    }

    private fun buildGetRequest(request: ImageRequest, signature: String?, token: String) =
        Request.Builder().apply {
            url(urlBuilder.build(request))
            addHeader("Content-Type", "application/json")
            addHeader("Access-Token", token)
            if (signature != null) {
                // HTTP header names are case-insensitive, so this acts as If-None-Match. Without a
                // signature, the server has nothing to compare and a 304 cannot occur.
                addHeader("If-none-Match", signature)
            }
        }.build()

    companion object {
        // Fetches a newly tagged logger on every access.
        val log get() = Timber.tag("ImageDownloader")
    }
}
