/*
 * Uploads a local file's raw bytes to the image server as an authenticated HTTP POST and reports
 * the outcome as a Result. upload builds the request through buildPostRequest, which takes the URL
 * from ImageUrlBuilder, and awaits the call. Status 200 maps to Ok. Any other status becomes
 * ImageUploadFailed carrying the response message, and an IOException is wrapped as
 * ImageUploadFailed.
 */
package com.selrono.oneapp.data.images.real

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.extensions.await
import com.selrono.oneapp.domain.ImageUploadFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.ImageRequest
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class ImageUploader @Inject constructor(
    private val httpClient: OkHttpClient,
    private val urlBuilder: ImageUrlBuilder
) {
    suspend fun upload(request: ImageRequest, file: File, token: String): Result<Unit, OneAppError> {
        val httpRequest = buildPostRequest(request, file, token)
        log.d("Sending upload http request: ${httpRequest.url}")
        return try {
            httpClient.newCall(httpRequest)
                .await()
                .use { response ->
                    log.d("Received upload http response: $response")
                    // Only 200 is accepted; any other 2xx code is still reported as a failure.
                    if (response.code == HttpURLConnection.HTTP_OK) {
                        Ok(Unit)
                    } else {
                        Err(ImageUploadFailed(UnknownError(response.message)))
                    }
                }
        } catch (e: IOException) {
            Err(ImageUploadFailed(e))
        }
    }

    private fun buildPostRequest(request: ImageRequest, file: File, token: String) =
        Request.Builder().apply {
            url(urlBuilder.build(request))
            // The body is created without a media type, so this header is the only content type
            // sent.
            addHeader("Content-Type", "application/octet-stream")
            addHeader("Access-Token", token)
            // OkHttp reads the file when the request body is written during the call, not here, so
            // the file must still exist when the call runs.
            post(file.asRequestBody(null))
        }.build()

    companion object {
        // Fetches a tagged Timber logger on every access.
        val log get() = Timber.tag("ImageUploader")
    }
}
