/*
 * Draws one day as a rounded background bar with one rounded segment per work event, placed by the
 * event's start and end second of day as a fraction of the width. Heating and cooling segments
 * take colors from styled attributes, and any other status is drawn transparent. updateData stores
 * the list and invalidates the view, and onDraw reads it on the next pass.
 */
package com.selrono.oneapp.control.thermostat.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import com.selrono.oneapp.extensions.dpToPx
import java.util.concurrent.TimeUnit

/**
 * Seconds in one day (86400), as a float so the fractions stay fractional.
 */
private val DAY_SECONDS = TimeUnit.DAYS.toSeconds(1).toFloat()

class ThermostatHistoryExpandedBarView: View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL_AND_STROKE }

    private val cornerRadius = 2.dpToPx(context)
    private var barBackgroundColor: Int = Color.GRAY
    private var heatBarColor: Int = Color.RED
    private var coolBarColor: Int = Color.BLUE

    private var data: List<ThermostatWorkEvent> = emptyList()

    // Constructors

    constructor(context: Context) : this(context, null)
    // Each attribute falls back to the field's current default when it is absent.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ThermostatHistoryExpandedBarView, 0, 0)

        heatBarColor = array.getColor(R.styleable.ThermostatHistoryExpandedBarView_heatBarColor, heatBarColor)
        coolBarColor = array.getColor(R.styleable.ThermostatHistoryExpandedBarView_coolBarColor, coolBarColor)
        barBackgroundColor = array.getColor(R.styleable.ThermostatHistoryExpandedBarView_backgroundBarColor, barBackgroundColor)

        array.recycle()
    }

    // Public

    fun updateData(data: List<ThermostatWorkEvent>) {
        // Keeps the caller's list itself; onDraw reads it later.
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = barBackgroundColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        data.forEach {
            paint.color = when (it.status) {
                ThermostatWorkStatus.Heating -> heatBarColor
                ThermostatWorkStatus.Cooling -> coolBarColor
                else -> Color.TRANSPARENT
            }

            // For 06:00 to 09:00 at width 400: start 0.25, end 0.375, so segment width 50 and left
            // offset 100.
            val segmentStartPercent = it.startTime.toSecondOfDay() / DAY_SECONDS
            val segmentEndPercent = it.endTime.toSecondOfDay() / DAY_SECONDS

            val segmentWidth = width * (segmentEndPercent - segmentStartPercent)
            val leftOffset = segmentStartPercent * width

            // Translate canvas and draw
            canvas.apply {
                // Saving and restoring around each segment makes every translate start from the
                // origin, and finally restores even if drawing throws.
                val save = save()
                translate(leftOffset, 0f)
                try {
                    drawRoundRect(0f, 0f, segmentWidth, height.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
                } finally {
                    restoreToCount(save)
                }
            }
        }
    }
}
