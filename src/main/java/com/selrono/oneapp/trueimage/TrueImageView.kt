/*
 * Displays true images on a TextureView by handing all drawing to a blender. It uses the OpenGL
 * blender when its factory returns non-null, and the native one otherwise. The blender is
 * registered as the surface texture listener, so it sees the surface lifecycle. The view's setters
 * only forward their values, and regaining window focus asks the blender to redraw.
 */
package com.selrono.oneapp.trueimage

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet

class TrueImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs) {

    private val blender: TrueImageBlender = TrueImageOpenGLBlender.create(context) ?: TrueImageNativeBlender(context)

    init {
        // This cast throws ClassCastException if the chosen blender does not implement
        // SurfaceTextureListener.
        surfaceTextureListener = blender as TextureView.SurfaceTextureListener
    }

    fun setColor(color: Int) {
        blender.setColor(color)
    }

    fun setBrightness(brightness: Float) {
        blender.setBrightness(brightness)
    }

    fun setImages(images: TrueImageSet) {
        blender.setImages(images)
    }

    fun setReadyListener(listener: TrueImageViewReadyListener) {
        blender.setReadyListener(listener)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Only gaining focus triggers a redraw; losing focus leaves the current frame as it is.
        if (hasWindowFocus) {
            blender.invalidate()
        }
    }
}
