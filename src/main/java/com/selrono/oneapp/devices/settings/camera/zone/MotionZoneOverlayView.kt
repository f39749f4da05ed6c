package com.selrono.oneapp.devices.settings.camera.zone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.selrono.oneapp.R
import com.selrono.oneapp.extensions.dpToPx

/**
 * A compile-time switch. When true, onDraw also outlines the touch targets in magenta.
 */
private const val DEBUG_MODE = false

/**
 * Motion Zone Settings screen View
 */
class MotionZoneOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The zone edges offsetTargets moves. A corner handle adds two of them.
     */
    enum class MoveTarget { Left, Top, Right, Bottom }

    /**
     * Can be used as a motion-zone change state listener
     */
    fun setMotionZoneChangeListener(listener: ((rect: RectF) -> Unit)) {
        this.listener = listener
    }

    /**
     * [Get or Set] current motion zone rect
     *
     * Values are stored and passed as percentages:
     * (1f, 1f) = ENTIRE RESOLUTION
     */
    var motionZone: RectF
        get() = RectF(percentRect)
        set(value) { validateZone(value) }

    /**************************/
    /******* FIELDS ***********/
    /**************************/

    // percentage based rectangle [0.0-1.0f]
    private val percentRect = RectF()

    // declare frequently used objects
    private val boundsRect = RectF(0f, 0f, 1f, 1f)
    private val transform = Matrix()

    // zone draw properties and defaults
    private var lineColor = Color.GREEN
    private var lineThickness = 2.dpToPx(context)
    private var circleFillColor = Color.WHITE
    private var circleRadius = 10.dpToPx(context)
    /**
     * This literal exceeds Int.MAX_VALUE, so Kotlin types it as Long and toInt() is needed; the
     * inside colour literal fits in Int.
     */
    private var outsideColor = 0xA5000000.toInt()
    private var insideColor = 0x190099FF
    private var minTouchTarget = 48.dpToPx(context)
    /**
     * The minimums are fractions of the view size, so 0.1f means 10% of the width.
     */
    private var minZoneWidth = 0.1f
    private var minZoneHeight = 0.1f

    // declare frequently used objects
    private val zoneRect = RectF()
    private val corners = arrayOf(PointF(0f,0f), PointF(0f,0f), PointF(0f,0f), PointF(0f,0f))
    private val cornerTargets = arrayOf(RectF(), RectF(), RectF(), RectF())
    private val sideTargets = arrayOf(RectF(), RectF(), RectF(), RectF())

    // paint objects
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val debugPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.MAGENTA; style = Paint.Style.STROKE; strokeWidth = 1f } }

    // gesture detectors
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val gestureDetector = GestureDetector(context, GestureListener())

    // listener to be triggered on motion zone change
    private var listener: ((rect: RectF) -> Unit)? = null

    // transform support fields
    private val moveTargets = mutableListOf<MoveTarget>()
    /**
     * -1 means no single-finger handle drag is active.
     */
    private var p1index = -1
    private val tempRect = RectF()
    private var multiTouchCenterX = 0f
    private var multiTouchCenterY = 0f
    private var lastFocusX = 0f
    private var lastFocusY = 0f
    /**
     * true from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    var isInteracting = false

    /**************************/
    /** CONSTRUCTOR/LAYOUT ****/
    /**************************/

    init {
        // Styled values override the defaults above. minTouchTarget has no attribute and always
        // stays 48dp.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MotionZoneOverlayView, 0, 0).apply {
            lineColor = getColor(R.styleable.MotionZoneOverlayView_line_color, lineColor)
            lineThickness = getDimensionPixelSize(R.styleable.MotionZoneOverlayView_line_thickness, lineThickness)
            circleFillColor = getColor(R.styleable.MotionZoneOverlayView_circleFillColor, circleFillColor)
            outsideColor = getColor(R.styleable.MotionZoneOverlayView_outsideColor, outsideColor)
            insideColor = getColor(R.styleable.MotionZoneOverlayView_insideColor, insideColor)
            circleRadius = getDimensionPixelSize(R.styleable.MotionZoneOverlayView_circleRadius, circleRadius)
            minZoneWidth = getFloat(R.styleable.MotionZoneOverlayView_minZoneWidth, minZoneWidth)
            minZoneHeight = getFloat(R.styleable.MotionZoneOverlayView_minZoneHeight, minZoneHeight)
            recycle()
        }


        // apply line thickness to the outline paint
        outlinePaint.strokeWidth = lineThickness.toFloat()
    }

    /**************************/
    /******* TOUCH/DRAW *******/
    /**************************/

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isInteracting = true
                moveTargets.clear()
                // Index of the first pointer. It stays in use for ACTION_MOVE until another finger
                // lands or the gesture ends.
                p1index = event.findPointerIndex(event.getPointerId(0))
                val touchX = event.getX(p1index)
                val touchY = event.getY(p1index)

                // process corner targets
                for (i in cornerTargets.indices) {
                    // Corners are tested before sides, and the break leaves the loop at the first
                    // match. When a small zone makes corner targets overlap, the lower index wins.
                    if (cornerTargets[i].contains(touchX, touchY)) {
                        when (i) {
                            0 -> {
                                moveTargets.add(MoveTarget.Left)
                                moveTargets.add(MoveTarget.Top)
                                break
                            }
                            1 -> {
                                moveTargets.add(MoveTarget.Right)
                                moveTargets.add(MoveTarget.Top)
                                break
                            }
                            2 -> {
                                moveTargets.add(MoveTarget.Right)
                                moveTargets.add(MoveTarget.Bottom)
                                break
                            }
                            3 -> {
                                moveTargets.add(MoveTarget.Left)
                                moveTargets.add(MoveTarget.Bottom)
                                break
                            }
                        }
                    }
                }

                // process side targets if corner target not found (resize or translate)
                if (moveTargets.isEmpty()) {
                    // There is no break here, so where side targets overlap, every matching edge
                    // is added and moved together.
                    for (i in sideTargets.indices) {
                        if (sideTargets[i].contains(touchX, touchY)) {
                            when (i) {
                                0 -> moveTargets.add(MoveTarget.Top)
                                1 -> moveTargets.add(MoveTarget.Right)
                                2 -> moveTargets.add(MoveTarget.Bottom)
                                3 -> moveTargets.add(MoveTarget.Left)
                            }
                        }
                    }
                }

                // The last position is stored so ACTION_MOVE applies incremental deltas instead of
                // totals from the down point.
                lastFocusX = touchX
                lastFocusY = touchY
            }
            MotionEvent.ACTION_MOVE -> {
                // drag move and resize
                if (moveTargets.isNotEmpty() && p1index != -1) {
                    val touchX = event.getX(p1index)
                    val touchY = event.getY(p1index)

                    // calculate normalized offsets
                    val offsetX = (touchX - lastFocusX) / width
                    val offsetY = (touchY - lastFocusY) / height

                    lastFocusX = touchX
                    lastFocusY = touchY

                    offsetTargets(offsetX, offsetY)
                }
            }
            // A second finger ends any handle resize. With p1index at -1, ACTION_MOVE does nothing
            // until a new ACTION_DOWN, and the detectors handle pan and pinch.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // landing second finger, cancel previous actions
                moveTargets.clear()
                p1index = -1
            }
            MotionEvent.ACTION_CANCEL -> {
                isInteracting = false
                moveTargets.clear()
                p1index = -1
            }
            MotionEvent.ACTION_UP -> {
                isInteracting = false
                moveTargets.clear()
                p1index = -1
            }
        }

        // process multi-touch gestures
        if (event.pointerCount > 1) {
            // The midpoint must be stored before scaleDetector.onTouchEvent runs, because onScale
            // reads it as the pivot for this same event.
            multiTouchCenterX = (event.getX(0) + event.getX(1)) / 2f
            multiTouchCenterY = (event.getY(0) + event.getY(1)) / 2f
        }

        // onScroll translates only when no handle was hit, so dragging a handle resizes without
        // also moving the zone.
        gestureDetector.onTouchEvent(event)

        // process scaling gestures and alert listener
        scaleDetector.onTouchEvent(event)

        // Returning true claims the gesture so later MOVE and UP events keep arriving here.
        return true
    }

    /** onDraw override */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // return if percent rect isn't initialized
        if (percentRect.isEmpty)
            return

        // Touch targets are refreshed only here, so hit-testing in onTouchEvent uses the geometry
        // of the last draw. Before the first draw they are empty rects, and a touch then matches
        // no handle and can only translate.
        computePoints()

        if (DEBUG_MODE) {
            drawBackground(canvas)
            drawRectangleBounds(canvas)
            drawTouchTargets(canvas)
            drawCircles(canvas)
        } else {
            // draw actual view
            drawBackground(canvas)
            drawRectangleBounds(canvas)
            drawCircles(canvas)
        }

    }

    private fun drawBackground(canvas: Canvas) {
        // fill outside rect with color
        fillPaint.color = outsideColor
        // save/restore limits clipOutRect to the outside fill, so the inside fill and outline
        // still draw over the zone.
        canvas.save()
        canvas.clipOutRect(zoneRect)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        canvas.restore()

        // fill inside rect with color
        fillPaint.color = insideColor
        canvas.drawRect(zoneRect, fillPaint)
    }

    private fun drawRectangleBounds(canvas: Canvas) {
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.color = lineColor

        // draw rect
        canvas.drawRect(zoneRect, outlinePaint)
    }

    private fun drawCircles(canvas: Canvas) {
        corners.forEach { p ->
            // draw circle
            canvas.save()
            canvas.translate(p.x, p.y)
            // outlinePaint is shared. Style and colour are set back to stroke and lineColor after
            // the fill so the border circle uses them.
            outlinePaint.style = Paint.Style.FILL
            outlinePaint.color = circleFillColor
            canvas.drawCircle(0f, 0f, circleRadius.toFloat(), outlinePaint)
            outlinePaint.style = Paint.Style.STROKE
            outlinePaint.color = lineColor
            canvas.drawCircle(0f, 0f, circleRadius.toFloat(), outlinePaint)
            canvas.restore()
        }
    }

    private fun drawTouchTargets(canvas: Canvas) {
        cornerTargets.forEach { canvas.drawRect(it, debugPaint) }
        sideTargets.forEach { canvas.drawRect(it, debugPaint) }
    }

    private fun computePoints() {
        // create pixel zone rect from the percentage rect
        zoneRect.set(
            width * percentRect.left, height * percentRect.top,
            width * percentRect.right, height * percentRect.bottom)

        // compute corner points clockwise from top-left
        corners[0].x = zoneRect.left
        corners[0].y = zoneRect.top

        corners[1].x = zoneRect.right
        corners[1].y = zoneRect.top

        corners[2].x = zoneRect.right
        corners[2].y = zoneRect.bottom

        corners[3].x = zoneRect.left
        corners[3].y = zoneRect.bottom

        // Each corner target is a square of minTouchTarget centred on the corner.
        val padding = minTouchTarget / 2f

        // compute corner rectangle targets
        cornerTargets.forEachIndexed { i, targetRect -> targetRect.set(corners[i].x - padding, corners[i].y - padding, corners[i].x + padding, corners[i].y + padding) }

        // compute side rectangle targets
        sideTargets.forEachIndexed { i, targetRect ->
            when (i) {
                // Side targets span the gap between neighbouring corner targets, so they never
                // overlap a corner. With a 48dp target at 3x density (144 px, padding 72), a 200
                // px wide zone leaves a top target 56 px wide. A zone narrower than 144 px gives
                // an inverted rect, which RectF.contains never matches, so only the corners
                // respond.
                0 -> targetRect.set(cornerTargets[0].right, cornerTargets[0].top, cornerTargets[1].left, cornerTargets[1].bottom) // top target
                1 -> targetRect.set(cornerTargets[1].left, cornerTargets[1].bottom, cornerTargets[2].right, cornerTargets[2].top) // right target
                2 -> targetRect.set(cornerTargets[3].right, cornerTargets[3].top, cornerTargets[2].left, cornerTargets[2].bottom) // bottom target
                3 -> targetRect.set(cornerTargets[0].left, cornerTargets[0].bottom, cornerTargets[0].right, cornerTargets[3].top) // left target
            }
        }
    }

    /**************************/
    /*** GESTURE PROCESSING ***/
    /**************************/

    /**
     * Scaling/Translating processing during a gesture action,
     * handles all boundary correction
     */
    private fun scale(scaleX: Float, scaleY: Float, centerX: Float, centerY: Float) {
        // make an initial scale and center
        tempRect.set(percentRect)
        transform.reset()
        transform.setScale(scaleX, scaleY, centerX, centerY)
        transform.mapRect(tempRect)

        // if new rect is larger than screen after scale, correct the scale factor
        if (tempRect.width() > boundsRect.width() || tempRect.height() > boundsRect.height()) {
            // Bounds are the unit rect, so this is min(1/w, 1/h). It is applied to the already
            // scaled tempRect, e.g. a width of 1.25 times 0.8 gives exactly 1.0. The same factor
            // is used on both axes, which keeps the aspect ratio.
            val correctScale = minOf(1f / (tempRect.width() / boundsRect.width()), 1f / (tempRect.height() / boundsRect.height()))
            transform.setScale(correctScale, correctScale, centerX, centerY)
            transform.mapRect(tempRect)
        }

        // if new rect is smaller than minimums after scale, correct the scale factor
        if (tempRect.width() < minZoneWidth || tempRect.height() < minZoneHeight) {
            // maxOf makes the smaller axis reach its minimum. With width 0.05 and minZoneWidth 0.1
            // the factor is 2.
            val correctScale = maxOf(minZoneWidth / tempRect.width(), minZoneHeight / tempRect.height())
            transform.setScale(correctScale, correctScale, centerX, centerY)
            transform.mapRect(tempRect)
        }

        // if left is less than bounds, shift rect right
        var dw = tempRect.width()
        if (tempRect.left < boundsRect.left) {
            tempRect.left = boundsRect.left
            tempRect.right = boundsRect.left + dw
        } else if (tempRect.right > boundsRect.right) {
            // if right side is greater than bounds right, shift rect left
            tempRect.right = boundsRect.right
            tempRect.left = tempRect.right - dw
        }

        dw = tempRect.height()
        if (tempRect.top < boundsRect.top) {
            tempRect.top = boundsRect.top
            tempRect.bottom = tempRect.top + dw
        } else if (tempRect.bottom > boundsRect.bottom) {
            tempRect.bottom = boundsRect.bottom
            tempRect.top = boundsRect.bottom - dw
        }

        updateZone()
    }

    /**
     * Translate either side using given offsets (used for drag-resize zones),
     * handles boundary correction
     */
    private fun offsetTargets(dx: Float, dy: Float) {
        // for each touch target, adjust zone rect
        tempRect.set(percentRect)
        moveTargets.forEachIndexed { _, moveTarget ->
            when (moveTarget) {
                MoveTarget.Left -> {
                    tempRect.left += dx
                    // If this drag shrinks the zone below the minimum, the edge stops at
                    // minZoneWidth from the opposite edge instead of being clamped to bounds.
                    tempRect.left = if(tempRect.width() < minZoneWidth) {
                        // if zone would be smaller than minimum width - correct left by resetting to minWidth
                        tempRect.right - minZoneWidth
                    } else if (tempRect.left < boundsRect.left) {
                        // if left adjustment would go lower than bounds left - stop left at left side of bounds
                        boundsRect.left
                    } else
                        tempRect.left
                }
                MoveTarget.Top -> {
                    tempRect.top += dy
                    tempRect.top = if(tempRect.height() < minZoneHeight) {
                        // if zone would be smaller than minimum height - correct top by resetting to minHeight
                        tempRect.bottom - minZoneHeight
                    } else if (tempRect.top < boundsRect.top) {
                        // if top adjustment would go higher than bounds top - stop top at top of bounds
                        boundsRect.top
                    } else
                        tempRect.top
                }
                MoveTarget.Right -> {
                    tempRect.right += dx
                    tempRect.right = if(tempRect.width() < minZoneWidth) {
                        // if zone would be smaller than minimum width - correct right by resetting to minWidth
                        tempRect.left + minZoneWidth
                    } else if (tempRect.right > boundsRect.right) {
                        // if right adjustment would set right side greater than bounds right - stop right at right of bounds
                        boundsRect.right
                    } else
                        tempRect.right
                }
                MoveTarget.Bottom -> {
                    tempRect.bottom += dy
                    tempRect.bottom = if(tempRect.height() < minZoneHeight) {
                        // if zone would be smaller than minimum height - correct bottom by resetting to minHeight
                        tempRect.top + minZoneHeight
                    } else if (tempRect.bottom > boundsRect.bottom) {
                        // if bottom adjustment would go past bounds bottom - stop bottom at screen bottom
                        boundsRect.bottom
                    } else
                        tempRect.bottom
                }
            }
        }

        updateZone()
    }

    /** Translate rectangle using given x/y offset, handles boundary correction */
    private fun translate(dx: Float, dy: Float) {
        // horizontal boundary correction
        tempRect.set(percentRect)
        var dw = tempRect.width()
        if (tempRect.left + dx < boundsRect.left) {
            // if left adjustment would go lower than bounds left - stop left at left side of bounds
            tempRect.left = boundsRect.left
            // The width is kept, so a pan that reaches a bound stops there instead of shrinking
            // the zone.
            tempRect.right = boundsRect.left + dw
        } else if (tempRect.right + dx > boundsRect.right) {
            // if right adjustment would set right side greater than bounds right - stop right at right of bounds
            tempRect.right = boundsRect.right
            tempRect.left = tempRect.right - dw
        } else
            tempRect.offset(dx, 0f)

        // vertical boundary correction
        dw = tempRect.height()
        if (tempRect.top + dy < boundsRect.top) {
            // if top adjustment would go higher than bounds top - stop top at top of bounds
            tempRect.top = boundsRect.top
            tempRect.bottom = tempRect.top + dw
        } else if (tempRect.bottom + dy > boundsRect.bottom) {
            // if bottom adjustment would go past bounds bottom - stop bottom at bottom of bounds
            tempRect.bottom = boundsRect.bottom
            tempRect.top = boundsRect.bottom - dw
        } else
            tempRect.offset(0f, dy)

        updateZone()
    }

    /** Validate and clamp given bounds rect */
    private fun validateZone(zone: RectF) {
        tempRect.set(zone)
        // sort() normalises an inverted rect, such as left > right, before clamping.
        tempRect.sort()

        if (tempRect.left < boundsRect.left)
            tempRect.left = boundsRect.left

        if (tempRect.right > boundsRect.right)
            tempRect.right = boundsRect.right

        if (tempRect.top < boundsRect.top)
            tempRect.top = boundsRect.top

        if (tempRect.bottom > boundsRect.bottom)
            tempRect.bottom = boundsRect.bottom

        // Growing to the minimum extends right first, then shifts the whole rect back if it leaves
        // bounds. For example (0.95..1.0) becomes right 1.05, then is offset by -0.05 to
        // (0.9..1.0).
        if (tempRect.width() < minZoneWidth) {
            // if zone would be smaller than minimum width - correct right by resetting to minWidth
            tempRect.right = tempRect.left + minZoneWidth
            if (tempRect.right > boundsRect.right) {
                tempRect.offset(boundsRect.right - tempRect.right, 0f)
            }
        }

        if (tempRect.height() < minZoneHeight) {
            // if zone would be smaller than minimum height - correct bottom by resetting to minHeight
            tempRect.bottom = tempRect.top + minZoneHeight
            if (tempRect.bottom > boundsRect.bottom) {
                tempRect.offset(0f, boundsRect.bottom - tempRect.bottom)
            }
        }

        // all processing complete, update and invalidate
        updateZone()
    }

    /**
     * Persist temp rect to zone rect and invalidate view
     */
    private fun updateZone() {
        percentRect.set(tempRect)
        // The listener gets a copy, so it cannot change percentRect. It fires on every change,
        // including each move event and the motionZone setter.
        listener?.invoke(RectF(percentRect))
        invalidate()
    }

    /**************************/
    /*** SCALE DETECTOR *******/
    /**************************/

    /** [Gesture] SCALE LISTENER */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The pixel midpoint is divided by the view size because scale() works in percentage
            // coordinates.
            scale(detector.scaleFactor, detector.scaleFactor, multiTouchCenterX / width, multiTouchCenterY / height)
            return true
        }

    }

    /**************************/
    /*** GESTURE DETECTOR *****/
    /**************************/

    /** [Gesture] GESTURE LISTENER */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // only support scroll gesture if shape move was not triggered (pointer could have been 1 or 2 fingers)
            if (moveTargets.isEmpty()) {
                // GestureDetector reports distance as previous minus current position, so the sign
                // is flipped to follow the finger. Dividing by the view size turns pixels into the
                // 0..1 range percentRect uses.
                translate(-distanceX / width, -distanceY / height)
                return true
            }
            // Returning false leaves the scroll unhandled while a handle is being dragged.
            return false
        }

    }

}
