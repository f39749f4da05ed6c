/*
 * Sends HTTP requests through a Ktor client, decodes their JSON bodies into typed results, and
 * gets a new access token once when a request is refused for a bad token. The public sendRequest
 * and the sendTask overloads take a token from the delegate and call the private sendRequest for
 * the raw body. That body is then parsed as an object or a list with lenient JSON that ignores
 * unknown keys. On a refreshable token error, the private sendRequest takes the mutex and asks
 * refreshAccessToken for a new token, which itself goes back through the public sendRequest, then
 * retries once with it. The callback overloads run the suspending ones in the controller's own
 * scope and hand the result over on UIDispatcher.
 */
package com.zalnorel.cbygekit.foundation.http

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.locations.withReentrantLock
import com.zalnorel.cbygekit.services.user.RefreshTokenRequest
import com.zalnorel.cbygekit.services.user.RefreshTokenResponse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import io.ktor.client.HttpClient
import io.ktor.client.features.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException

internal class HttpController(val client: HttpClient, val delegate: AuthDelegate) : CoroutineScope {

    /**
     * Only read and written while the mutex is held. It is true only while a refresh and its
     * retry with the new token are running, and it is reset afterwards so later expiries can
     * refresh again.
     */
    private var didTryToRefreshToken = false

    private val lock = Mutex()

    private val job = Job()

    /**
     * Coroutines launched by the callback overloads run on IODispatcher, and all of them are
     * children of this single job.
     */
    override val coroutineContext: CoroutineContext =
            IODispatcher + job

    /**
     * Decodes the raw body as a single object; a null strategy skips decoding. Any throwable,
     * including a non-serialization failure while parsing, becomes an Err that carries the method,
     * URL and message, so callers always get a Result instead of an exception.
     */
    internal suspend fun <I: Request, O: Response> sendRequest(request: I? = null, url: String, method: HttpMethod = HttpMethod.Post, accessToken: String? = null, strategy: DeserializationStrategy<O>?): Result<O, HttpError> {
        return try {
            val result = sendRequest(
                    request,
                    url,
                    method,
                    accessToken
            )
            when (result) {
                is Ok -> {
                    return parseObjectResponse(result.value, strategy)
                }
                is Err -> {
                    return result
                }
            }
        } catch (throwable: Throwable) {
            return Err(throwable.httpError("Generic ${method.value} request to $url. Error: ${throwable.message}"))
        }
    }

    /**
     * List counterpart of the public sendRequest: the same request path, but the body is decoded
     * as a JSON array, and a null strategy yields an empty list.
     */
    private suspend fun <I: Request, O: Response> requestList(request: I? = null, url: String, method: HttpMethod = HttpMethod.Post, accessToken: String? = null, strategy: DeserializationStrategy<List<O>>?): Result<List<O>, HttpError> {
        return try {
            val result = sendRequest(
                    request,
                    url,
                    method,
                    accessToken
            )
            when (result) {
                is Ok -> {
                    return parseArrayResponse(result.value, strategy)
                }
                is Err -> {
                    return result
                }
            }
        } catch (throwable: Throwable) {
            return Err(throwable.httpError("Generic ${method.value} request to $url. Error: ${throwable.message}"))
        }
    }

    private suspend fun <I: Request> sendRequest(request: I? = null, url: String, method: HttpMethod = HttpMethod.Post, accessToken: String? = null): Result<String, HttpError> {
        val dispatcher = IODispatcher
        return withContext(dispatcher) {
            return@withContext try {
                // The body is set only when a request is given, and the Access-Token header only
                // when a token is given, so refresh calls and skipAuth tasks go out without that
                // header.
                val builder = HttpRequestBuilder()
                        .apply {
                            url(Url(url))
                            this.method = method
                            request?.let {
                                body = it.encoded
                            }
                            accessToken?.let { token ->
                                header("Access-Token", token)
                            }
                        }

                // A ResponseException thrown here goes to the refresh handling below; any other
                // throwable falls through to the generic catch at the end.
                val string = HttpStatement(builder, client).receive<String>()
                Ok(string)
            } catch (throwable: ResponseException) {
                val error = HttpError.initWithCause(throwable)

                // Only errors that HttpError reports as a bad but refreshable token take the
                // refresh path; every other response error is returned as it is.
                if (!error.isBadTokenAndCanBeRefreshed()) {
                    return@withContext Err(error)
                }

                // withReentrantLock unlocks in a finally block, so every return inside it also
                // releases the mutex. The refresh call and the retry run inside it and, when they
                // are refused again, return at the flag instead of waiting for the mutex.
                lock.withReentrantLock {
                    // Without this check, a refused retry or a refused refresh request would start
                    // another refresh and another retry, with no end.
                    if (didTryToRefreshToken) {
                        return@withReentrantLock Err(error)
                    }

                    // isLoggable is checked first, so the message is only formatted when INFO is
                    // enabled for the tag.
                    log.tag.let { tag ->
                        if (log.isLoggable(tag, LogLevel.INFO)) {
                            log.formatMessage("NEED TO REFRESH ACCESS TOKEN", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
                        }
                    }

                    // Set before the refresh and the retry and cleared after them, so the flag
                    // covers exactly the calls made inside the mutex.
                    didTryToRefreshToken = true
                    val newToken = refreshAccessToken()

                    // The caller gets back the original response error, not the cause of the
                    // refresh failure.
                    if (newToken == null) {
                        didTryToRefreshToken = false
                        log.tag.let { tag ->
                            if (log.isLoggable(tag, LogLevel.INFO)) {
                                log.formatMessage("FAILED TO REFRESH TOKEN", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
                            }
                        }
                        return@withReentrantLock Err(error)
                    }

                    log.tag.let { tag ->
                        if (log.isLoggable(tag, LogLevel.INFO)) {
                            log.formatMessage("DID REFRESH TOKEN, GOING TO RETRY SENDING THE REQUEST", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
                        }
                    }
                    // The retry is a full private sendRequest, so whatever it returns, including a
                    // second bad-token error that stops at the flag, is passed back unchanged.
                    val response = sendRequest(
                            request,
                            url,
                            method,
                            newToken
                    )

                    didTryToRefreshToken = false
                    return@withReentrantLock response
                }
            } catch (throwable: Throwable) {
                // Reached by throwables other than ResponseException from the first attempt, such
                // as failures while building or sending the request.
                val errorMessage = "Generic ${method.value} request to $url. Error: ${throwable.message}"
                return@withContext Err(throwable.httpError(errorMessage))
            }
        }
    }

    private fun <O: Response>parseObjectResponse(response: String, strategy: DeserializationStrategy<O>?): Result<O, HttpError> {
        // With no strategy the body is ignored, even when it is empty, and NoResponse is returned
        // as the result.
        val decodable = strategy ?: return Ok(NoResponse() as O)

        // An empty body with a strategy is reported here before decoding, so it carries the
        // Throwable code and not InvalidData.
        if (response.isEmpty()) {
            return Err(HttpError("Response is empty", HttpErrorCode.Throwable.value))
        }

        // Lenient parsing and ignoreUnknownKeys let relaxed JSON, and fields the serializer does
        // not know, decode without error.
        val json = JsonDefault {
            isLenient = true
            ignoreUnknownKeys = true
        }

        return try {
            Ok(json.decodeFromString(decodable, response))
        } catch (exception: SerializationException) {
            Err(HttpError.initWithCode(HttpErrorCode.InvalidData))
        }
    }

    private fun <O: Response>parseArrayResponse(response: String, strategy: DeserializationStrategy<List<O>>?): Result<List<O>, HttpError> {
        // A missing strategy yields an empty list, so a list call without a serializer never fails
        // on its body.
        val decodable = strategy ?: return Ok(listOf())

        if (response.isEmpty()) {
            return Err(HttpError("Response is empty", HttpErrorCode.Throwable.value))
        }

        val json = JsonDefault {
            isLenient = true
            ignoreUnknownKeys = true
        }

        return try {
            Ok(json.decodeFromString(decodable, response))
        } catch (exception: SerializationException) {
            Err(HttpError.initWithCode(HttpErrorCode.InvalidData))
        }
    }

    @Suppress("UNUSED")
    internal suspend fun <O: Response> sendTask(task: UploadTask<O>, skipAuth: Boolean = false): Result<O, HttpError> {
        // The elvis binds inside the else branch: with skipAuth the token is null and no header is
        // sent; otherwise a missing token ends the call with NoAccessToken before any request is
        // made.
        val token = if (skipAuth) null else delegate.accessToken() ?: return Err(HttpError.initWithCode(HttpErrorCode.NoAccessToken))
        // Upload tasks keep their own method and body.
        return sendRequest<Request, O>(task.body, task.url, task.method, token, task.serializer)
    }

    @Suppress("UNUSED")
    internal suspend fun <O: Response> sendTask(task: DownloadTask<O>, skipAuth: Boolean = false): Result<O, HttpError> {
        val token = if (skipAuth) null else delegate.accessToken() ?: return Err(HttpError.initWithCode(HttpErrorCode.NoAccessToken))
        // Downloads always use GET with no body.
        return sendRequest<Request, O>(null, task.url, HttpMethod.Get, token, task.serializer)
    }

    @Suppress("UNUSED")
    internal suspend fun <O: Response> sendTask(task: DownloadListTask<List<O>>, skipAuth: Boolean = false): Result<List<O>, HttpError> {
        val token = if (skipAuth) null else delegate.accessToken() ?: return Err(HttpError.initWithCode(HttpErrorCode.NoAccessToken))
        // Goes through requestList, so the body is decoded as an array with the task's list
        // serializer.
        return requestList<Request, O>(null, task.url, HttpMethod.Get, token, task.serializer)
    }

    @Deprecated("Callback api is deprecated")
    @Suppress("UNUSED")
    internal fun <O: Response> sendTask(task: DownloadTask<O>, skipAuth: Boolean = false, completion: (Result<O, HttpError>) -> Unit) {
        // The request runs in this controller's scope and the completion is switched to
        // UIDispatcher, so callers receive the result there whatever thread they called from.
        launch {
            val response = sendTask(task, skipAuth)
            withContext(UIDispatcher) {
                completion(response)
            }
        }
    }

    @Deprecated("Callback api is deprecated")
    @Suppress("UNUSED")
    internal fun <O: Response> sendTask(task: DownloadListTask<List<O>>, skipAuth: Boolean = false, completion: (Result<List<O>, HttpError>) -> Unit) {
        launch {
            val response = sendTask(task, skipAuth)
            withContext(UIDispatcher) {
                completion(response)
            }
        }
    }

    @Deprecated("Callback api is deprecated")
    @Suppress("UNUSED")
    internal fun <O: Response> sendTask(task: UploadTask<O>, skipAuth: Boolean = false, completion: (Result<O, HttpError>) -> Unit) {
        launch {
            val response = sendTask(task, skipAuth)
            withContext(UIDispatcher) {
                completion(response)
            }
        }
    }

    /**
     * Passes the response straight to the completion, with no dispatcher switch.
     */
    private fun <O: Response> handleListResponse(response: Result<List<O>, HttpError>, completion: (Result<List<O>, HttpError>) -> Unit) {
        completion(response)
    }

    /**
     * Returns the new access token or null, and calls didFailToRefreshToken on the delegate before
     * each null return. The refresh call sends no access token and runs inside the caller's mutex,
     * so a refused refresh stops at didTryToRefreshToken instead of refreshing again.
     */
    private suspend fun refreshAccessToken(): String? {
        log.tag.let { tag ->
            if (log.isLoggable(tag, LogLevel.INFO)) {
                log.formatMessage("refreshAccessToken", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
            }
        }
        val credentials = delegate.refreshToken()

        if (credentials == null) {
            log.tag.let { tag ->
                if (log.isLoggable(tag, LogLevel.INFO)) {
                    log.formatMessage("FAILED TO GET CREDENTIALS FROM DELEGATE", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
                }
            }
            delegate.didFailToRefreshToken()
            return null
        }

        // .get() turns any Err into null, so network, status and decode failures of the refresh
        // are all handled alike below.
        val response =
            sendRequest(
                    request = RefreshTokenRequest(credentials, true),
                    url = Cloud.User.refreshToken,
                    method = HttpMethod.Post,
                    strategy = RefreshTokenResponse.serializer()
            ).get()

        if (response == null) {
            log.tag.let { tag ->
                if (log.isLoggable(tag, LogLevel.INFO)) {
                    log.formatMessage("FAILED TO REFRESH TOKEN", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
                }
            }
            delegate.didFailToRefreshToken()
            return null
        }

        log.tag.let { tag ->
            if (log.isLoggable(tag, LogLevel.INFO)) {
                log.formatMessage("SUCCESSFULLY REFRESH TOKEN", null)?.let { log.log(LogLevel.INFO, tag, it, null) }
            }
        }
        // The delegate receives the whole response before the new token is handed back for the
        // retry.
        delegate.didRefreshToken(response)
        return response.accessToken
    }

    private companion object {
        /**
         * One logger, tagged HTTP, is shared by every instance.
         */
        val log = Logging.getLogger("HTTP")
    }
}
