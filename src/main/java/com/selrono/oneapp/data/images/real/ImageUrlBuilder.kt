/*
 * Turns an ImageRequest into the image endpoint URL by adding the scope's id and the request key
 * as query parameters to the configured base URL; for example, a Location scope with id 42 and key
 * a.png gives the base URL with locationId=42&path=a.png appended.
 */
package com.selrono.oneapp.data.images.real

import com.selrono.oneapp.data.BuildConfig
import com.selrono.oneapp.domain.images.ImageRequest
import com.selrono.oneapp.domain.images.ImageRequestScope
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

private const val LOCATION_ID = "locationId"
private const val USER_ID = "userId"
private const val PATH = "path"

class ImageUrlBuilder @Inject constructor() {
    fun build(request: ImageRequest): HttpUrl {
        return BuildConfig.IMAGE_BASE_URL.toHttpUrl().newBuilder().apply {
            // Scopes other than Location and User add no id parameter, so only path is set.
            when (val scope = request.scope) {
                is ImageRequestScope.Location -> setQueryParameter(LOCATION_ID, scope.locationId)
                is ImageRequestScope.User -> setQueryParameter(USER_ID, scope.userId)
                else -> Unit
            }
            // setQueryParameter replaces any path value already in the base URL rather than adding
            // a second one.
            setQueryParameter(PATH, request.key)
        }.build()
    }
}
