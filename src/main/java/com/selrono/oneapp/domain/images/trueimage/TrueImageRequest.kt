/*
 * Sealed parent that pairs an on request with an off request.
 */
package com.selrono.oneapp.domain.images.trueimage

import com.selrono.oneapp.domain.images.ImageRequest

sealed class TrueImageRequest {
    abstract val onRequest: ImageRequest
    abstract val offRequest: ImageRequest
}
