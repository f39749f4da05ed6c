/*
 * Renders a native blend of an on image and an off image onto a TextureView's surface, tinted by a
 * color and brightness. TextureView callbacks create the Surface and the native blender, record
 * the size and start image loading, while the setters store values and call invalidate. All native
 * calls and all changes to ptr and surface run in submission order on one single-thread executor,
 * so initialize finishes before the load queued right after it.
 */
package com.selrono.oneapp.trueimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class TrueImageNativeBlender(context: Context): TrueImageBlender {
    companion object {
        private val renderThread: ExecutorService by lazy {
            Executors.newSingleThreadExecutor()
        }

        /**
         * Queues the library load ahead of any native call; the value is always true whatever the
         * outcome of the load.
         */
        private val libraryLoaded: Boolean by lazy {
            renderThread.execute {
                System.loadLibrary("trueimage-blender")
            }
            true
        }

        private fun loadNativeLibrary(): Boolean {
            return libraryLoaded
        }
   }

    private val loader = TrueImageLoader(context)
    private var width: Int = 0
    private var height: Int = 0
    private var images: TrueImageSet? = null
    private var color: Int = 0xFFFFFFFF.toInt()
    private var brightness: Float = 0f
    private var listener: TrueImageViewReadyListener? = null
    private var firstFrameRendered = false

    /**
     * dirty means a frame is wanted; drawing means a draw task is already looping.
     */
    private val dirty = AtomicBoolean(false)
    private val drawing = AtomicBoolean(false)

    private var ptr: Long = 0
    private var surface: Surface? = null

    init {
        loadNativeLibrary()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Timber.v("Surface texture available width=$width height=$height")
        initialize(surface)
        updateSize(width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Timber.v("Surface texture size width=$width height=$height")
        updateSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Timber.v("Surface texture destroyed")
        firstFrameRendered = false
        listener?.onSurfaceDestroyed()
        release(surface)
        // Returning false tells TextureView not to release the SurfaceTexture itself, since
        // release does that on the render thread after the native blender is deleted.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        if (!firstFrameRendered) {
            firstFrameRendered = true
            listener?.onFirstFrameRendered()
        }
    }

    override fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    override fun setBrightness(brightness: Float) {
        // Clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.brightness = brightness.coerceIn(0f, 1f)
        invalidate()
    }

    override fun setImages(images: TrueImageSet?) {
        this.images = images
        if (images != null) loadImages(width, height, images)
    }

    override fun setReadyListener(listener: TrueImageViewReadyListener) {
        this.listener = listener
    }

    /**
     * Size is captured at queue time; the task does no work while ptr is 0 or the size is not
     * positive.
     */
    private fun loadImages(width: Int, height: Int, images: TrueImageSet) {
        renderThread.execute {
            if (ptr == 0L || width <= 0 || height <= 0) {
                return@execute
            }

            // Load on and off images
            val onBitmap = loader.loadBitmap(images.onImage, width, height)
            val offBitmap = loader.loadBitmap(images.offImage, width, height)

            // Nothing reaches the native side and no redraw is requested unless both bitmaps
            // decode.
            if (offBitmap != null && onBitmap != null) {
                loadImages(ptr, offBitmap, onBitmap)
                // Redraw
                invalidate()
            }
        }
    }
    external private fun loadImages(ptr: Long, offBitmap: Bitmap, onBitmap: Bitmap)

    override fun invalidate() {
        dirty.set(true)
        // A running draw loop will see dirty itself, so a task is queued only when none is
        // looping.
        if (!drawing.get()) {
            draw()
        }
    }

    private fun draw() {
        renderThread.execute {
            do {
            drawing.set(true)
            // Clearing the flag before rendering means a change made mid-frame triggers one more
            // frame.
            while (dirty.getAndSet(false)) {
                val surface = surface
                if (surface != null) {
                    val color = this.color
                    val brightness = this.brightness
                    val start = System.currentTimeMillis()
                    draw(ptr, surface, color, brightness)
                    val time = System.currentTimeMillis() - start
                    Timber.d("Native frame time $time")
                }
            }
            // Rechecks dirty because an invalidate that saw drawing still true just before this
            // line queued no task.
            drawing.set(false)
            } while (dirty.get())
        }
    }

    private fun updateSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        val images = this.images
        if (images != null) {
            loadImages(width, height, images)
        }
    }

    private fun initialize(surfaceTexture: SurfaceTexture) {
        renderThread.execute {
            this.surface = Surface(surfaceTexture)
            this.ptr = createBlender()
            Timber.v("Initialized surface: $ptr")
        }
    }

    private fun release(surfaceTexture: SurfaceTexture) {
        renderThread.execute {
            surface?.release()
            surface = null
            // After this ptr is 0, so queued loads do nothing and queued draws find no surface.
            deleteBlender(ptr)
            ptr = 0L
            surfaceTexture.release()
            Timber.v("Released surface: $ptr")
        }
    }

    external private fun createBlender(): Long
    external private fun deleteBlender(ptr: Long)
    external private fun draw(ptr: Long, surface: Surface, color: Int, brightness: Float)
}
