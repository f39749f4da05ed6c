/*
 * Client-side error codes 8001000 to 8001006, each paired with a default message, which
 * initWithCode copies into an HttpError.
 */
package com.zalnorel.cbygekit.foundation.http

data class HttpErrorCode(val value: Int, val message: String) {
    companion object {
        val NoAccessToken = HttpErrorCode(8001000, "No Access Token")
        val ResponseContent = HttpErrorCode(8001001, "Error extracting response content")
        val InvalidData = HttpErrorCode(8001002, "Invalid Data")
        val ParsingErrorJson = HttpErrorCode(8001003, "Error Parsing Response Error Json")
        val NoInternetConnection = HttpErrorCode(8001004, "No Internet Connection")
        val ConnectionTimeoutError = HttpErrorCode(8001005, "Connection Timeout")
        /**
         * httpError uses this code for throwables that are neither timeouts nor IOExceptions.
         */
        val Throwable = HttpErrorCode(8001006, "Throwable Error")
    }
}
