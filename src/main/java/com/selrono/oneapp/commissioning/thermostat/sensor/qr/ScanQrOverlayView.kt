/*
 * Draws a translucent dark veil over the whole view except for a rounded-corner square window that
 * frames the code being scanned. The window's size and position are recomputed from the view's
 * current width and height on every draw.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.qr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

private const val WIDTH_PERCENTAGE = 0.66f
private const val CORNER_RADIUS = 8

private const val BACKGROUND_COLOR = 0x990A0E14.toInt()

class ScanQrOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint: Paint = Paint()
    private val backgroundColor = BACKGROUND_COLOR
    // The eight is in density-independent units; multiplying by the screen density turns it into
    // pixels for the corner radii.
    private val cornerRadius = CORNER_RADIUS * context.resources.displayMetrics.density
    private val path = Path()

    init {
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = backgroundColor

        // Square cut-out, horizontally centred and placed at 40% of the height
        val squareSize = width * WIDTH_PERCENTAGE
        val midWidth = width * 0.5f
        val left = midWidth - (squareSize / 2)
        // For a 1000 by 2000 view, squareSize is 660, left is 170 and right is 830. Top is 800 -
        // 330 = 470 and bottom is 1130.
        val top = (height * 0.4f) - (squareSize / 2)
        val right = left + squareSize
        val bottom = top + squareSize

        path.reset()
        path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW)
        // Removing the rounded square from the clip makes the full-size fill below paint
        // everything except the window.
        canvas.clipOutPath(path)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
