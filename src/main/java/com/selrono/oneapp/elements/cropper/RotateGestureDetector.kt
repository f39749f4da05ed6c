package com.selrono.oneapp.elements.cropper

import android.view.MotionEvent
import kotlin.math.atan2

/**
 * Simple gesture processor that works with two pointers.
 * The designed implementation allows two pointers to maintain the rotation.
 **/
class RotateGestureDetector(
        private val listener: OnRotateGestureListener
) {

    // Pointer variables
    private var x1 = 0f
    private var y1 = 0f
    private var x2 = 0f
    private var y2 = 0f

    // Pointer Index varaiables
    private var pointerIndex1 = -1
    private var pointerIndex2 = -1

    // Flag whether the two pointers have just fallen on the screen
    private var isFirstTouch = true

    // Angle of change in rotation
    private var angleDelta = 0f

    /**
     * Propagates the motion event to handling classes.
     * Note. no exclusion handling
     *
     * @param event MotionEvent
     * @return false
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        // FIXME: Consider if all device events result in current view coordinates. Any inconsistencies?
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                /** Sets x1, y1 coordinates*/
                pointerIndex1 = event.findPointerIndex(event.getPointerId(0))
                x1 = event.getX(pointerIndex1)
                y1 = event.getY(pointerIndex1)
                angleDelta = 0f
                isFirstTouch = true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                /** Sets the x2, y2 coordinates **/
                pointerIndex2 = event.findPointerIndex(event.getPointerId(event.actionIndex))
                if (pointerIndex2 == pointerIndex1) pointerIndex1 = if (pointerIndex2 == 0) 1 else 0
                x2 = event.getX(pointerIndex2)
                y2 = event.getY(pointerIndex2)
                angleDelta = 0f
                isFirstTouch = true
            }
            // Rotation is only reported while both indices are set and the event still holds
            // pointerIndex2. This keeps getX/getY in range.
            MotionEvent.ACTION_MOVE -> {
                /**
                 * Invokes onRotation() when atleast two pointers fall on
                 * the screen.
                 */
                if (pointerIndex1 != -1 && pointerIndex2 != -1 &&
                        event.pointerCount > pointerIndex2) {
                    // Sets Coordinates
                    val nx1 = event.getX(pointerIndex1)
                    val ny1 = event.getY(pointerIndex1)
                    val nx2 = event.getX(pointerIndex2)
                    val ny2 = event.getY(pointerIndex2)
                    // The first move after any pointer goes down reports 0 instead of measuring
                    // against a stored pair that may be partly stale.
                    if (isFirstTouch) {
                        angleDelta = 0f
                        isFirstTouch = false
                    } else {
                        calculateAngleBetweenLines(x1, y1, x2, y2, nx1, ny1, nx2, ny2)
                    }
                    listener.onRotation(angleDelta)
                    // The current positions become the baseline, so every reported delta is
                    // relative to the previous move rather than cumulative.
                    x1 = nx1
                    y1 = ny1
                    x2 = nx2
                    y2 = ny2
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting any non-primary pointer stops rotation until another ACTION_POINTER_DOWN
                // arrives.
                pointerIndex2 = -1
            }
            MotionEvent.ACTION_UP -> {
                pointerIndex1 = -1
            }
            MotionEvent.ACTION_CANCEL -> {
                pointerIndex1 = -1
                pointerIndex2 = -1
            }
        }
        // Always false, whatever was handled.
        return false
    }

    /**
     * This method calculates the angle between two lines.
     * One formed by the previous coordinates of the pointers.
     * While the other formed by the new coordinates of pointers.
     *
     * @param fx  x coordinates of pointer 1 before MotionEvent
     * @param fy  y coordinates of pointer 1 before MotionEvent
     * @param sx  x coordinates of pointer 2 before MotionEvent
     * @param sy  y coordinates of pointer 2 before MotionEvent
     * @param nfx x coordinates of pointer 1 after MotionEvent
     * @param nfy y coordinates of pointer 1 after MotionEvent
     * @param nsx x coordinates of pointer 2 after MotionEvent
     * @param nsy y coordinates of pointer 2 after MotionEvent
     */
    private fun calculateAngleBetweenLines(fx: Float, fy: Float, sx: Float, sy: Float, nfx: Float, nfy: Float, nsx: Float, nsy: Float) {

        // atan2 gives radians in (-π, π], so both angles land in (-180, 180] degrees, measured for
        // the line running from pointer 2 to pointer 1.
        val previousAngle = (atan2(fy - sy, fx - sx) * 180.0 / Math.PI).toFloat()
        val newAngle = (atan2(nfy - nsy, nfx - nsx) * 180.0 / Math.PI).toFloat()

        calculateAngleDelta(previousAngle, newAngle)
    }

    @Suppress("CascadeIf")
    private fun calculateAngleDelta(fromAngle: Float, toAngle: Float) {

        // Find the delta by simple subtraction.
        angleDelta = (toAngle % 360) - (fromAngle % 360)

        // Wraps the delta into [-180, 180] so crossing the ±180 seam doesn't register as a near
        // full turn. For example, going from 170 to -170 gives a raw -340, which becomes +20.
        if (angleDelta < -180f) {
            angleDelta += 360
        } else if (angleDelta > 180) {
            angleDelta -= 360

        }
    }

    /**
     * onRotation's result is ignored by the detector, and the default lets implementors skip it.
     */
    interface OnRotateGestureListener {
        /**
         * Invoked when atleast two pointers have fallen on the screen
         * and either of them is moving.
         *
         * @param deltaAngle Angle Of change in rotation
         */
        fun onRotation(deltaAngle: Float) = false
    }
}
