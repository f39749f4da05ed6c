/*
 * Subscribes a user to a location by name: it POSTs a subscribe request to the cloud, maps HTTP
 * failures to GEError, logs the outcome and returns the result unchanged.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.ktor.http.HttpMethod

internal suspend fun LocationServiceDefault.subscribeLocation(
    name: String,
    userId: String,
    controller: HttpController
): Result<LocationSubscribeResponse, GEError> {
    // create upload task
    val request = locationSubscribeRequest(name)
    // userId must be numeric, because toInt() throws NumberFormatException otherwise, before any
    // request is sent.
    val requestUrl = Cloud.Locations.subscribeUrl(userId.toInt())
    // The serializer tells the task how to decode the reply body.
    val task = UploadTask(requestUrl, request, HttpMethod.Post, LocationSubscribeResponse.serializer())

    // send task to the controller
    val response = controller.sendTask(task)
    val res = response.mapHttpErrorToGEError()

    if (res is Ok) {
        val model = res.value
        LocationServiceDefault.log.i { "Created Location($name)" }
        LocationServiceDefault.trace.d { "create location response = $model" }
    }

    // Failures are only logged here, and the caller receives the error.
    if (res is Err) {
        LocationServiceDefault.log.e { "Create Location failed - Server error:: ${res.error}" }
    }

    return res
}
