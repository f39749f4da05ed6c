/*
 * Names an image by a string key and the scope it belongs to.
 */
package com.selrono.oneapp.domain.images

interface ImageRequest {
    val key: String
    val scope: ImageRequestScope
}
