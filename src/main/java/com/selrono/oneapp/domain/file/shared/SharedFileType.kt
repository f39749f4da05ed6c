/*
 * Lists the two kinds of shared file handled: image and video.
 */
package com.selrono.oneapp.domain.file.shared

enum class SharedFileType {
    Image,
    Video
}
