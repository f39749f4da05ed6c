/*
 * Names the two capture kinds: a movie or a screenshot.
 */
package com.selrono.oneapp.camera

enum class CaptureAction {
    Movie, Screenshot
}
