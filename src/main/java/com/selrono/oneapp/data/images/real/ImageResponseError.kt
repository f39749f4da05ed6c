/*
 * Holds the message and numeric code parsed from a server error body.
 */
package com.selrono.oneapp.data.images.real

internal data class ImageResponseError(val message: String, val code: Int) {
    companion object {
        const val FILE_DOES_NOT_EXIST_ERROR = 4001281
    }
}
