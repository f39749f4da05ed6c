/*
 * Stand-in for the app's OpenGL true-image renderer, which this code base does not hold: create() offers no
 * renderer, so TrueImageView takes TrueImageNativeBlender. (Under Robolectric that one runs as written:
 * robolectric.properties has Robolectric instrument it, so its System.loadLibrary is a no-op and each `external`
 * function returns its default: createBlender gives no handle and loadImages and draw skip; a TextureView gets
 * no surface there anyway.)
 */
package com.selrono.oneapp.trueimage

import android.content.Context

object TrueImageOpenGLBlender {
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context): TrueImageBlender? = null
}
