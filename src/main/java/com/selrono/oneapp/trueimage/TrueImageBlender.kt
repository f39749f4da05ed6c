/*
 * Declares the controls for rendering a TrueImageSet onto a TextureView surface, with adjustable
 * color, brightness and a readiness listener.
 */
package com.selrono.oneapp.trueimage

import android.view.TextureView
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet

interface TrueImageBlender : TextureView.SurfaceTextureListener {
    fun setReadyListener(listener: TrueImageViewReadyListener)
    fun setColor(color: Int)
    fun setBrightness(brightness: Float)
    fun setImages(images: TrueImageSet?)
    fun invalidate()
}
