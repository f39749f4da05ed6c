/*
 * Renders a string as a square QR code bitmap on the computation dispatcher. ZXing encodes the
 * text as UTF-8 with a zero margin into a bit matrix. Each set module becomes a pixel in the
 * chosen color and every other pixel stays transparent.
 */
package com.selrono.oneapp.commissioning.camera.qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.selrono.oneapp.common.AppDispatchers
import java.util.Hashtable
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CameraQrCodeGenerator @Inject constructor(private val dispatchers: AppDispatchers) {

    companion object {
        const val MAX_QR_CODE_PIXEL_SIZE = 177
    }

    suspend fun generate(data: String, size: Int = MAX_QR_CODE_PIXEL_SIZE, color: Int = Color.BLACK) = withContext(dispatchers.computation) {
        val hintMap = Hashtable<EncodeHintType, Any>().apply {
            put(EncodeHintType.CHARACTER_SET, "utf-8")
            put(EncodeHintType.MARGIN, 0)
        }

        val writer = MultiFormatWriter()
        val matrix = writer.encode(data, BarcodeFormat.QR_CODE, size, size, hintMap)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        // Pixels are filled row by row. With width 177, index 180 gives x = 3, y = 1, which
        // matches the stride of width passed to setPixels.
        for (i in pixels.indices) {
            val x = i % width
            val y = i / width
            pixels[i] = if (matrix.get(x, y)) {
                color
            } else {
                Color.TRANSPARENT
            }
        }

        val qrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        qrCode.setPixels(pixels, 0, width, 0, 0, width, height)
        qrCode
    }
}
