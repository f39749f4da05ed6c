/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner that only looks for the formats
 * passed to the constructor. Each non-empty list of results goes to the listener. Every frame is
 * closed: after scanning completes, whether it succeeded or failed, or at once when the frame has
 * no media image.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.qr

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeImageAnalyzer(
    format: Int,
    moreFormats: IntArray,
    private val listener: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * Built once per analyzer. The same options and scanner client serve every frame passed to
     * analyze.
     */
    val options: BarcodeScannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(format, *moreFormats)
        .build()

    val scanner: BarcodeScanner = BarcodeScanning.getClient(options)

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isNotEmpty()) {
                        listener(barcodes)
                    }
                }
                .addOnFailureListener { }
                .addOnCompleteListener {
                    // The frame is released only when ML Kit has finished reading it, on success
                    // or failure. CameraX hands over the next frame only after this close.
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }
}
