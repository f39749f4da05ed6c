/*
 * Sends an authenticated HTTP DELETE for one image and turns the outcome into a Result. delete
 * gets its request from buildDeleteRequest, which takes the URL from ImageUrlBuilder and carries
 * the token in an Access-Token header. It then awaits the call and maps status 200 to Ok. Any
 * other status, or an IOException, becomes ImageDeleteFailed.
 */
package com.selrono.oneapp.data.images.real

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.extensions.await
import com.selrono.oneapp.domain.ImageDeleteFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.images.ImageRequest
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class ImageDeleter @Inject constructor(
    private val httpClient: OkHttpClient,
    private val urlBuilder: ImageUrlBuilder
) {
    suspend fun delete(request: ImageRequest, token: String): Result<Unit, OneAppError> {
        val httpRequest = buildDeleteRequest(request, token)
        log.d("Sending delete http request: ${httpRequest.url}")
        return try {
            httpClient.newCall(httpRequest)
                .await()
                .use { response ->
                    log.d("Received delete http response: $response")
                    // Only 200 counts as success; a 204, for example, falls through to the Err
                    // branch.
                    if (response.code == HttpURLConnection.HTTP_OK) {
                        Ok(Unit)
                    } else {
                        Err(ImageDeleteFailed(UnknownError(response.message)))
                    }
                }
        } catch (e: IOException) {
            // Transport failures thrown while awaiting the call are wrapped with the original
            // exception as cause.
            Err(ImageDeleteFailed(e))
        }
    }

    private fun buildDeleteRequest(request: ImageRequest, token: String) =
        Request.Builder().apply {
            url(urlBuilder.build(request))
            addHeader("Content-Type", "application/json")
            addHeader("Access-Token", token)
            delete()
        }.build()

    companion object {
        // A getter, so each access fetches a freshly tagged Timber logger.
        val log get() = Timber.tag("ImageDeleter")
    }
}
