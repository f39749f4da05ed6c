/*
 * Callbacks for when the image view draws its first frame and when its surface is destroyed.
 */
package com.selrono.oneapp.trueimage

interface TrueImageViewReadyListener {
    fun onFirstFrameRendered()

    fun onSurfaceDestroyed()
}
