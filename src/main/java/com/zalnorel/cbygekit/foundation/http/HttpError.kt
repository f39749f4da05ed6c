/*
 * Turns a failed HTTP response into a serializable throwable carrying a message and a numeric
 * code. initWithCause reads the response body and decodes it as an HttpErrorResult wrapper,
 * returning its nested error. Read failures fall back to the ResponseContent code, while
 * serialization failures fall back to ParsingErrorJson with the exception's message.
 */
package com.zalnorel.cbygekit.foundation.http

import io.ktor.client.features.ResponseException
import io.ktor.client.statement.readText
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable

@Serializable
data class HttpError(val msg: String, val code: Int) : Throwable() {

    /**
     * 检查ErrorCode是否是要返回刷新AccessToken错误码
     */
    fun isBadTokenAndCanBeRefreshed() : Boolean {
        // AccessDenied, AccessDeniedNeedAccessToken, InvalidAccessToken, ExpiredAccessToken, AccessTokenRefresh
        return when (code) {
            // For example, 4031021 yields true. The refresh-token code 4001010 is not listed, so
            // it yields false.
            4031001, 4031002, 4031003, 4031021, 4031022 -> true
            else -> false
        }
    }

    companion object {
        internal suspend fun initWithCause(cause: ResponseException) : HttpError {
            val bodyString = try {
                cause.response.readText()
            } catch (parsingErrorJson: SerializationException) {
                // This return exits initWithCause at once, so decoding is skipped.
                return HttpError("Error Parsing Json. Exception Details: ${parsingErrorJson.message}", HttpErrorCode.ParsingErrorJson.value)
            } catch (throwable: Throwable) {
                return initWithCode(HttpErrorCode.ResponseContent)
            }

            // The body must look like {"error": {"msg": ..., "code": ...}}.
            return try {
                jsonNonStrict.decodeFromString(HttpErrorResult.serializer(), bodyString).error
            } catch (parsingErrorJson: SerializationException) {
                HttpError("Error Parsing Json. Exception Details: ${parsingErrorJson.message}", HttpErrorCode.ParsingErrorJson.value)
            } catch (throwable: Throwable) {
                initWithCode(HttpErrorCode.ResponseContent)
            }
        }

        internal fun initWithCode(code: HttpErrorCode): HttpError {
            return HttpError(code.message, code.value)
        }
    }
}
