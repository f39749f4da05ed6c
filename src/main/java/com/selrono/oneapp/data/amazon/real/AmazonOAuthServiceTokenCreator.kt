/*
 * Exchanges an authorization code for an AmazonToken over HTTP using OkHttp. createAccessToken
 * builds a POST request whose JSON body carries the code and the client settings, then awaits the
 * call. A 200 response with a body is parsed into a token. Any other status, a missing body, an
 * IOException or a JSONException becomes Err(AmazonError).
 */
package com.selrono.oneapp.data.amazon.real

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.extensions.await
import com.selrono.oneapp.domain.AmazonError
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.amazon.AmazonToken

import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

import timber.log.Timber

class AmazonOAuthServiceTokenCreator @Inject constructor(private val httpClient: OkHttpClient) {

    companion object {
        /**
         * The endpoint can be overridden through a JVM system property, which is read once when
         * the companion is initialized.
         */
        private val AMAZON_API_BASE_URL = System.getProperty("oneapp.amazon.token.url", "https://api.amazon.com/auth/o2/token")
        private const val AMAZON_API_CLIENT_ID = "YOUR_AMAZON_CLIENT_ID"
        private const val AMAZON_API_CLIENT_SECRET = "YOUR_AMAZON_CLIENT_SECRET"
        private const val AMAZON_API_REDIRECT = "https://localhost:3000/authresponse"
        /**
         * Because this is a getter, a tagged tree is requested on every log call.
         */
        val log: Timber.Tree get() = Timber.tag("AmazonOAuthServiceTokenCreator")
    }

    suspend fun createAccessToken(code: String): Result<AmazonToken, OneAppError> {
        val request = buildPostRequest(code)
        log.d("Sending http request: ${request.url}")

        return try {
            // use closes the response once the when block finishes, including when parsing throws.
            httpClient.newCall(request).await().use { response ->
                log.d("Received http response: $response")
                when (response.code) {
                    // A non-200 status and a null body are reported the same way, with the HTTP
                    // reason phrase wrapped in UnknownError.
                    200 -> response.body?.let {
                        // Got 'em!  Return the token.
                        Ok(parseResponseBody(it))
                    } ?: Err(AmazonError(UnknownError(response.message)))
                    else -> Err(AmazonError(UnknownError(response.message)))
                }
            }.also {
                if (it is Ok) log.d("Amazon Token created successfully")
            }
        } catch (ex: IOException) {
            Err(AmazonError(ex))
        } catch (ex: JSONException) {
            Err(AmazonError(ex))
        }
    }

    private fun buildPostRequest(code: String): Request {
        return Request.Builder()
            .url(AMAZON_API_BASE_URL)
            .post(buildRequestBody(code))
            .build()
    }

    private fun buildRequestBody(code: String): RequestBody {
        val json = JSONObject()
        json.put("code", code)
        json.put("client_id", AMAZON_API_CLIENT_ID)
        json.put("client_secret", AMAZON_API_CLIENT_SECRET)
        json.put("redirect_uri", AMAZON_API_REDIRECT)
        json.put("grant_type", "authorization_code")
        // The fields are sent as a JSON document, not as form fields.
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    private fun parseResponseBody(body: ResponseBody): AmazonToken {
        // string() reads the whole body at once. getString and getInt throw JSONException for a
        // missing key, so a reply without refresh_token fails here.
        val json = JSONTokener(body.string()).nextValue() as JSONObject
        val accessToken = json.getString("access_token")
        val refreshToken = json.getString("refresh_token")
        val tokenType = json.getString("token_type")
        val expiresIn = json.getInt("expires_in")
        return AmazonToken(accessToken, refreshToken, tokenType, expiresIn)
    }
}
