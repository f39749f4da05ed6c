package com.selrono.oneapp.control.thermostat.history

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import com.selrono.oneapp.extensions.dpToPx
import java.util.concurrent.TimeUnit

/**
 * 86,400 seconds.
 */
private val DAY_SECONDS = TimeUnit.DAYS.toSeconds(1).toFloat()

class ThermostatHistoryCollapsedBarView: View {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    // Moves each level from initialLevels to targetLevels as the fraction goes from 0 to 1.
    private val levelAnimator = ValueAnimator().apply {
        addUpdateListener { animator ->
            targetLevels.forEachIndexed { index, target ->
                val initial = initialLevels[index]
                // Example: initial 0.2, target 0.5, fraction 0.5 gives 0.35.
                levels[index] = initial + (target - initial) * (animator.animatedValue as Float)
            }
            invalidate()
        }
        setFloatValues(0f, 1f)
        interpolator = FastOutSlowInInterpolator()
        duration = 300
    }

    private var separatorColor: Int = Color.BLACK

    // The amount of separation between the bars, in pixels
    private var separationDistance = 4.dpToPx(context)

    // Colors
    private val colors = arrayOf(Color.RED, Color.BLUE, Color.GRAY)

    // Levels fill from left to right, starting at 0 and ending at 1
    private val initialLevels = FloatArray(2)
    // Index 0 is heat and index 1 is cool.
    private val targetLevels = FloatArray(2)
    private val levels = FloatArray(2)

    // Levels with adjustments
    private val adjustedLevels = FloatArray(3)

    // Constructors

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ThermostatHistoryCollapsedBarView, 0, 0)

        colors[0] = array.getColor(R.styleable.ThermostatHistoryCollapsedBarView_heatColor, Color.RED)
        colors[1] = array.getColor(R.styleable.ThermostatHistoryCollapsedBarView_coolColor, Color.BLUE)
        colors[2] = array.getColor(R.styleable.ThermostatHistoryCollapsedBarView_backgroundColor, Color.GRAY)

        separatorColor = array.getColor(R.styleable.ThermostatHistoryCollapsedBarView_separatorColor, Color.BLACK)

        array.recycle()
    }

    // Public

    fun updateData(data: List<ThermostatWorkEvent>, animated: Boolean = true) {
        var heatSeconds = 0
        var coolSeconds = 0
        data.forEach {
            val duration = it.endTime.toSecondOfDay() - it.startTime.toSecondOfDay()
            // Only Heating and Cooling time counts. Other statuses fall into the background.
            when (it.status) {
                ThermostatWorkStatus.Heating -> {
                    heatSeconds += duration
                }
                ThermostatWorkStatus.Cooling -> {
                    coolSeconds += duration
                }
                else -> {
                    // Do Nothing
                }
            }
        }

        // Example: six hours of heating is 21600 / 86400 = 0.25.
        setLevels(heatSeconds / DAY_SECONDS, coolSeconds / DAY_SECONDS, animated = animated)
    }

    // Internal

    private fun setLevels(heat: Float, cool: Float, animated: Boolean = true) {
        if (animated) {
            // Restarts from the currently drawn levels, so an interrupted animation continues
            // without jumping.
            levelAnimator.cancel()
            levels.copyInto(initialLevels)
            targetLevels[0] = heat
            targetLevels[1] = cool
            levelAnimator.start()
        } else {
            // Targets are updated too, so they stay in step with the shown levels.
            targetLevels[0] = heat
            targetLevels[1] = cool
            levels[0] = heat
            levels[1] = cool
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // All bars are outside of their level by half the separation distance,
        // except for the first and last anchors
        val barCornerRadius = height / 2f

        // If any of the levels are less than half the height, treat them as 0
        var levelSum = 0f
        levels.forEachIndexed { index, level ->
            adjustedLevels[index] = if (width * level < height / 2f) 0f else level
            levelSum += adjustedLevels[index]
        }

        // Set the background to whatever is left over
        adjustedLevels[adjustedLevels.lastIndex] = 1f - levelSum

        // Widened by one separation. After the half-separation shift left, the outer separator
        // strokes fall outside the view and only the inner ones show.
        val offsetWidth = width + separationDistance

        // Save and restore keep the translation from leaking into later drawing.
        canvas.save()

        // Translate the canvas half the separation dist to the left so the spacing is centered
        canvas.translate(-separationDistance / 2f, 0f)

        // Draw the bars from last to first, so each one is painted over the ones after it
        for (i in adjustedLevels.indices.reversed()) {
            // Cumulative sum. For heat 0.25 and cool 0.25, the bars end at 0.25, 0.5 and 1.0.
            val level = adjustedLevels.take(i + 1).sum()
            val rightSide = offsetWidth * level

            // Draw main rect
            barPaint.color = colors[i]
            // The paint is shared by fill and stroke, so style and width are reset on each pass.
            barPaint.style = Paint.Style.FILL
            barPaint.strokeWidth = 0f
            canvas.drawRoundRect(0f, 0f, rightSide, height.toFloat(), barCornerRadius, barCornerRadius, barPaint)

            // Draw Separator rect
            barPaint.color = separatorColor
            barPaint.style = Paint.Style.STROKE
            // The stroke straddles the bar's right edge, leaving a gap one separation wide at each
            // boundary.
            barPaint.strokeWidth = separationDistance.toFloat()
            canvas.drawRoundRect(0f, 0f, rightSide, height.toFloat(), barCornerRadius, barCornerRadius, barPaint)
        }

        canvas.restore()
    }
}
