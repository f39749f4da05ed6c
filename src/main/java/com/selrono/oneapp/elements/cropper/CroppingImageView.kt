/*
 * Shows a drawable through one transform matrix that one- and two-finger gestures translate, scale
 * and rotate, and keeps the drawn image covering the whole view, which serves as the crop area.
 * Touch events feed a gesture, a scale and a rotate detector whose listeners call translate, scale
 * and rotate; each posts onto currentImageMatrix and pushes it through setImageMatrix, which
 * refreshes the image center and corners in view coordinates. When the last finger lifts, a fill
 * check compares those corners with the crop area in an unrotated frame and animates a
 * translation, plus a scale when moving alone cannot cover it. Layout must run with a drawable set
 * first, since setup fixes the scale limits and the initial centered fill.
 */
package com.selrono.oneapp.elements.cropper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

import timber.log.Timber

/**
 * An [ImageView] that supports translate, scale, and rotate operations. It is always scaled to fill
 * the view bounds, and image outside of bounds will be translated back into view.
 */
class CroppingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    companion object {

        /**
         * maxScale is at least this many times minScale.
         */
        private const val MAX_SCALE_MULTIPLIER = 5f
        private const val DOUBLE_TAP_ZOOM_STEPS = 5

        private const val MATRIX_VALUE_COUNT = 9 // 3x3 matrix
        private const val DOUBLE_TAP_ZOOM_DURATION: Long = 200
        private const val CENTER_TRANSLATION_DURATION: Long = 200

        /**
         * Converts points into the smallest axis aligned rect that contains them. Coordinates are
         * rounded to the nearest 10th of a unit, which prevents high-precision floating point errors
         * from reporting points as out of bounds.
         */
        private fun toSmallestRect(points: FloatArray): RectF {
            // Starts inverted, left and top at +infinity and right and bottom at -infinity, so the
            // first point sets every edge. Input is read as x,y pairs and must have an even
            // length.
            val rect = RectF(
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
            )
            val count = points.size - 1
            val precisionMultiplier = 10f
            for (i in 0..count step 2) {
                var x = points[i]
                // E.g. 99.96 becomes round(999.6) / 10 = 100.0, so a corner landing a hair past an
                // edge still compares equal to it.
                x = round(x * precisionMultiplier) / precisionMultiplier
                var y = points[i + 1]
                y = round(y * precisionMultiplier) / precisionMultiplier
                if (x < rect.left) {
                    rect.left = x
                }
                if (y < rect.top) {
                    rect.top = y
                }
                if (x > rect.right) {
                    rect.right = x
                }
                if (y > rect.bottom) {
                    rect.bottom = y
                }
            }
            // Swaps inverted edges; an empty array would otherwise leave left above right, and
            // after the swap spans -infinity to +infinity.
            rect.sort()
            return rect
        }

        /**
         * Calculate the drawn width and height based on a rect that has been rotated by corner mapping.
         */
        private fun getSideLengths(corners: FloatArray): FloatArray {
            // Corner 0 to 1 (top edge) gives the drawn width and corner 1 to 2 (right edge) the
            // drawn height. Lengths survive rotation: a 100x50 rect turned 90 degrees still yields
            // 100 and 50.
            return floatArrayOf(
                sqrt(
                    (corners[0] - corners[2]).pow(2) + (corners[1] - corners[3]).pow(2)
                ),
                sqrt(
                    (corners[2] - corners[4]).pow(2) + (corners[3] - corners[5]).pow(2)
                )
            )
        }

        /**
         * Convert a rect to the corner points of that shape in clockwise order from top-left.
         */
        private fun getCornerPoints(rect: RectF): FloatArray {
            val imageCorners = FloatArray(8)
            writeCornerPoints(rect, imageCorners)
            return imageCorners
        }

        /**
         * Writes top-left, top-right, bottom-right, bottom-left as x,y pairs into the first eight
         * slots; pointsDst must hold at least eight floats.
         */
        private fun writeCornerPoints(rect: RectF, pointsDst: FloatArray) {
            pointsDst[0] = rect.left
            pointsDst[1] = rect.top
            pointsDst[2] = rect.right
            pointsDst[3] = rect.top
            pointsDst[4] = rect.right
            pointsDst[5] = rect.bottom
            pointsDst[6] = rect.left
            pointsDst[7] = rect.bottom
        }
    }

    /**
     * Each flag gates only its gesture path; the public translate, scale and rotate methods and
     * the fill correction ignore them.
     */
    var translateEnabled = true
    var scaleEnabled = true
    var rotateEnabled = true
    var doubleTapZoomEnabled = true

    /**
     * Set only after setupInitialImage runs with a drawable; until then fill correction is skipped
     * and every layout retries setup.
     */
    private var initialImageSetup = false
    /**
     * Holds the image transform; every change is applied here and then passed through
     * setImageMatrix.
     */
    private val currentImageMatrix = Matrix()
    /**
     * Scratch matrix reset by each helper that uses it, so points must be mapped before calling
     * into another helper.
     */
    private val tempMatrix = Matrix()
    /**
     * Overwritten on every getMatrixValue call.
     */
    private val matrixValues = FloatArray(MATRIX_VALUE_COUNT)
    private val gestureDetector = GestureDetector(context, GestureListener())
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener())
    private val rotateDetector = RotateGestureDetector(RotateListener())

    // Image corner points before transformation
    private val initialImageCorners = FloatArray(8)
    // Current dynamic image layout points
    private val currentImageCorners = FloatArray(8)
    // Fixed crop area
    private val cropRect = RectF()

    /**
     * Drawable center in drawable coordinates, and that point mapped into view coordinates by
     * updateImagePoints.
     */
    private val initialImageCenter = FloatArray(2)
    private val currentImageCenter = FloatArray(2)

    // Calculated scale levels
    private var minScale = 0f
    /**
     * Both stay 0 until setup, so before then scale() rejects every factor above 1.
     */
    private var maxScale = 0f

    // Multi-touch center for touch events
    private var multiTouchCenterX = 0f
    /**
     * Updated before the detectors run on each multi-pointer event, so scaling and rotation pivot
     * on the same point.
     */
    private var multiTouchCenterY = 0f

    private val scaleAnimator: ValueAnimator
    private var scaleStart = 0f
    private var scaleTarget = 0f
    private var scaleTargetX = 0f
    private var scaleTargetY = 0f

    private val translateAnimator: ValueAnimator
    private var translationXStart = 0f
    private var translationYStart = 0f
    private var translationDeltaX = 0f
    private var translationDeltaY = 0f

    private var listener: TransformListener? = null

    init {
        scaleAnimator = ValueAnimator().apply {
            addUpdateListener {
                val position = it.animatedValue as Float
                // Converts the interpolated absolute scale into a factor relative to the current
                // one: going from 1 to 2, position 0.5 targets 1.5, and at current 1.2 the frame
                // applies 1.25. A frame that scale() rejects is dropped, and the next frame still
                // aims at its own absolute target.
                val target = scaleStart + ((scaleTarget - scaleStart) * position)
                scale(target / currentScale, scaleTargetX, scaleTargetY)
            }
            interpolator = FastOutSlowInInterpolator()
            setFloatValues(0f, 1f)
            duration = DOUBLE_TAP_ZOOM_DURATION
        }
        translateAnimator = ValueAnimator().apply {
            addUpdateListener {
                val position = it.animatedValue as Float
                // Frame offset from the start minus how far the center has already moved is the
                // step still owed: delta 40 from x 100, at position 0.5 with the center now at
                // 110, translate(20 - 10) moves 10 more. This also absorbs center shifts from a
                // scale animation running alongside.
                val translateX = translationDeltaX * position
                val translateY = translationDeltaY * position
                val imageCenter = currentImageCenter
                translate(
                    translateX - (imageCenter[0] - translationXStart),
                    translateY - (imageCenter[1] - translationYStart)
                )
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    Timber.d("Complete translate $currentTranslationX")
                }
            })
            interpolator = FastOutSlowInInterpolator()
            setFloatValues(0f, 1f)
            duration = CENTER_TRANSLATION_DURATION
        }
        // Goes through the overridden setScaleType, which accepts only MATRIX, so imageMatrix is
        // honored.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Read from the live matrix on every access: where the drawable's origin lands, in view
     * pixels.
     */
    val currentTranslationX: Float
        get() = getMatrixValue(currentImageMatrix, Matrix.MTRANS_X)

    val currentTranslationY: Float
        get() = getMatrixValue(currentImageMatrix, Matrix.MTRANS_Y)

    /**
     * Uniform scale regardless of rotation.
     */
    val currentScale: Float
        get() = computeScale(currentImageMatrix)

    /**
     * Degrees.
     */
    val currentAngle: Float
        get() = computeAngle(currentImageMatrix)

    /**
     * No bounds check here; coverage is repaired only when the fill correction runs. Zero movement
     * sends no callback.
     */
    fun translate(deltaX: Float, deltaY: Float) {
        if (deltaX != 0f || deltaY != 0f) {
            currentImageMatrix.postTranslate(deltaX, deltaY)
            imageMatrix = currentImageMatrix
            listener?.onTranslate(currentTranslationX, currentTranslationY)
        }
    }

    private fun animateTranslateCenter(centerDeltaX: Float, centerDeltaY: Float) {
        // Cancelling first keeps frames of an older run from mixing with the new start point and
        // deltas.
        translateAnimator.cancel()
        // The recorded start center anchors every frame's progress calculation.
        translationXStart = currentImageCenter[0].apply { translationXStart = this }
        translationYStart = currentImageCenter[1].apply { translationYStart = this }
        translationDeltaX = centerDeltaX
        translationDeltaY = centerDeltaY
        translateAnimator.start()
    }

    fun scale(scaleFactor: Float, cx: Float, cy: Float) {
        // Applied only if the result stays within minScale..maxScale, never clamped: at scale 2
        // with maxScale 2.5, a factor of 1.3 (2.6) is dropped and the image stays at 2. A factor
        // of exactly 1 is never applied.
        if ((scaleFactor > 1f && (currentScale * scaleFactor) <= maxScale) ||
            (scaleFactor < 1f && (currentScale * scaleFactor) >= minScale)
        ) {
            currentImageMatrix.postScale(scaleFactor, scaleFactor, cx, cy)
            imageMatrix = currentImageMatrix
            listener?.onScale(currentScale)
        }
    }

    private fun animateScale(targetScale: Float, centerX: Float, centerY: Float) {
        scaleAnimator.cancel()
        scaleTarget = targetScale
        scaleTargetX = centerX
        scaleTargetY = centerY
        // Taken from the live matrix so the animation starts from wherever the image currently is.
        scaleStart = currentScale
        scaleAnimator.start()
    }

    fun rotate(deltaAngle: Float, cx: Float, cy: Float) {
        // No angle limit; the fill check handles any rotation by comparing in an unrotated frame.
        if (deltaAngle != 0f) {
            currentImageMatrix.postRotate(deltaAngle, cx, cy)
            imageMatrix = currentImageMatrix
            listener?.onRotate(currentAngle)
        }
    }

    fun setTransformListener(listener: TransformListener) {
        this.listener = listener
    }

    fun getCurrentImageMatrix(): Matrix {
        // Cancels animations and snaps to fill synchronously, so the returned copy shows the final
        // covered state rather than a mid-animation frame, and caller edits to it do not reach the
        // view.
        cancelAnimations()
        makeImageFillBounds(false)
        return Matrix(currentImageMatrix)
    }

    /**
     * Copy of the crop area, which is the full view bounds in view pixels.
     */
    fun getCropRect() = RectF(cropRect)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A size change re-runs setup, which resets the transform.
        if (changed || !initialImageSetup) {
            setupInitialImage()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // A new touch stops running animations so the finger takes over from the current
            // frame.
            cancelAnimations()
        }
        // Assign a common multi-touch center for scale and rotate actions
        if (event.pointerCount > 1) {
            // Only the first two pointers set the pivot.
            multiTouchCenterX = (event.getX(0) + event.getX(1)) / 2
            multiTouchCenterY = (event.getY(0) + event.getY(1)) / 2
        }
        // Always fed; its listener checks the translate and double-tap flags itself.
        gestureDetector.onTouchEvent(event)
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event)
        }
        if (rotateEnabled) {
            rotateDetector.onTouchEvent(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // Repair runs only when the last pointer lifts, so the image may leave the bounds
            // mid-gesture.
            makeImageFillBounds(true)
        }
        // Consuming every event keeps the whole gesture stream, ACTION_UP included, coming to this
        // view.
        return true
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // Any other type is logged and ignored, since the transform relies on imageMatrix being
        // honored.
        if (scaleType == ImageView.ScaleType.MATRIX) {
            super.setScaleType(scaleType)
        } else {
            Timber.w("Invalid scale type $scaleType, must be ScaleType.MATRIX")
        }
    }

    override fun setImageMatrix(matrix: Matrix) {
        // Every matrix change funnels here, so the cached corners and center match what is drawn;
        // when passed currentImageMatrix itself, set() leaves it unchanged.
        super.setImageMatrix(matrix)
        currentImageMatrix.set(matrix)
        updateImagePoints()
    }

    private fun setupInitialImage() {
        // Without a drawable, setup is skipped and initialImageSetup stays false.
        val drawable = drawable ?: return

        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        val imageRect = RectF(0f, 0f, imageWidth, imageHeight)
        // Center and corners stay in drawable coordinates; updateImagePoints maps them through the
        // current matrix.
        initialImageCenter[0] = imageRect.centerX()
        initialImageCenter[1] = imageRect.centerY()
        writeCornerPoints(imageRect, initialImageCorners)

        // Operator form of RectF.set(left, top, right, bottom): the crop area is the whole view.
        cropRect[0f, 0f, width.toFloat()] = height.toFloat()
        // Positioning must come after the corners are written, because setting imageMatrix maps
        // them.
        calculateImageScaleBounds(imageWidth, imageHeight)
        setInitialImagePosition(imageWidth, imageHeight)
        listener?.onTranslate(currentTranslationX, currentTranslationY)
        listener?.onScale(currentScale)
        initialImageSetup = true
    }

    private fun calculateImageScaleBounds(imageWidth: Float, imageHeight: Float) {
        // Minimum scale lets either image side fit within either view side
        val minimumScaleX = min(width / imageWidth, width / imageHeight)
        val minimumScaleY = min(height / imageHeight, height / imageWidth)
        minScale = min(minimumScaleX, minimumScaleY)
        // maxScale also reaches the largest scale needed to fill the view at any rotation
        val fillScaleBound = sqrt(width.toFloat().pow(2) + height.toFloat().pow(2)) /
            min(imageWidth, imageHeight)
        maxScale = max(minScale * MAX_SCALE_MULTIPLIER, fillScaleBound)
    }

    private fun setInitialImagePosition(imageWidth: Float, imageHeight: Float) {
        val widthScale = width / imageWidth
        val heightScale = height / imageHeight
        // Center-crop: view 1000x500 with image 1000x1000 gives max(1, 0.5) = 1 and offsetY = (500
        // - 1000) / 2 = -250.
        val minimumScale = max(widthScale, heightScale)
        val offsetX = (width - (imageWidth * minimumScale)) / 2
        val offsetY = (height - (imageHeight * minimumScale)) / 2
        currentImageMatrix.reset()
        currentImageMatrix.postScale(minimumScale, minimumScale)
        currentImageMatrix.postTranslate(offsetX, offsetY)
        imageMatrix = currentImageMatrix
    }

    private fun makeImageFillBounds(animated: Boolean) {
        if (!initialImageSetup || doesImageFillBounds(currentImageCorners)) {
            return
        }

        val imageCenterX = currentImageCenter[0]
        val imageCenterY = currentImageCenter[1]
        // Starts as the move that puts the image center on the crop center.
        var translateX = cropRect.centerX() - imageCenterX
        var translateY = cropRect.centerY() - imageCenterY
        var desiredScale = 0f

        // Test whether centering the image by translation alone would fill bounds
        tempMatrix.reset()
        tempMatrix.setTranslate(translateX, translateY)
        // Works on a copy so currentImageCorners stay untouched, and checks coverage before the
        // helpers below reset tempMatrix.
        with(currentImageCorners.copyOf()) {
            tempMatrix.mapPoints(this)
            val translationOnlyFill = doesImageFillBounds(this)

            // Calculate translation and scaling needed to fill bounds
            if (translationOnlyFill) {
                // Gaps give a smaller move than centering: left/top gaps are positive,
                // right/bottom negative, so the negated sum pushes the image back, e.g. a left
                // edge 30 px inside the crop gives translateX = -30 at angle 0.
                val minimumTranslation = calculateMinimumFillMovement()
                translateX = -(minimumTranslation[0] + minimumTranslation[2])
                translateY = -(minimumTranslation[1] + minimumTranslation[3])
            } else {
                // Image cannot fill even by translation only, need to repair by scaling
                val scale = calculateMinimumScaleFactor()
                // The increase over the current scale: at 0.5 with a factor of 1.25 it is 0.125,
                // for a target of 0.625. Translation stays the full centering move.
                desiredScale = currentScale * scale - currentScale
            }

            if (animated) {
                // Both animations start together; the scale pivots on the crop center while the
                // translation brings the image center there.
                animateTranslateCenter(translateX, translateY)
                if (!translationOnlyFill) {
                    animateScale(
                        currentScale + desiredScale,
                        cropRect.centerX(),
                        cropRect.centerY()
                    )
                }
            } else {
                // Translating first puts the image center on the crop center, so scaling about
                // that point keeps it centered.
                translate(translateX, translateY)
                if (!translationOnlyFill) {
                    scale(
                        (currentScale + desiredScale) / currentScale,
                        cropRect.centerX(),
                        cropRect.centerY()
                    )
                }
            }
        }
    }

    private fun doesImageFillBounds(imageCorners: FloatArray): Boolean {
        tempMatrix.reset()
        // Rotating by the negated angle about the origin makes the image edges axis aligned.
        tempMatrix.setRotate(-currentAngle)
        with(imageCorners.copyOf()) {
            tempMatrix.mapPoints(this)
            val imageRect = toSmallestRect(this)

            // Rotate the crop area corners into the same upright frame as the image
            val rectCorners = getCornerPoints(cropRect)
            tempMatrix.mapPoints(rectCorners)
            val croppedImageRect = toSmallestRect(rectCorners)
            // In this frame the image is axis aligned, so containing the crop's bounding box means
            // containing all four crop corners; edges that touch count as filled.
            return imageRect.contains(croppedImageRect)
        }
    }

    /**
     * Calculate the movement needed in each direction for the image rect to cover the crop rect.
     */
    private fun calculateMinimumFillMovement(): FloatArray {
        // Rotate points upright so the edges can be compared axis aligned
        tempMatrix.reset()
        tempMatrix.setRotate(-currentAngle)

        // Transform image edges for this transformation
        with(currentImageCorners.copyOf()) {
            tempMatrix.mapPoints(this)
            val imageRect = toSmallestRect(this)

            // Crop area corners in the same upright frame
            val rectCorners = getCornerPoints(cropRect)
            tempMatrix.mapPoints(rectCorners)
            val croppedImageRect = toSmallestRect(rectCorners)

            // Gap on each side (left, top, right, bottom) where the image does not cover the crop area
            val left = (imageRect.left - croppedImageRect.left).coerceAtLeast(0f)
            val top = (imageRect.top - croppedImageRect.top).coerceAtLeast(0f)
            val right = (imageRect.right - croppedImageRect.right).coerceAtMost(0f)
            val bottom = (imageRect.bottom - croppedImageRect.bottom).coerceAtMost(0f)

            // Rotate the corrections back to the current angle
            with(floatArrayOf(left, top, right, bottom)) {
                tempMatrix.reset()
                tempMatrix.setRotate(currentAngle)
                // Treats the four values as two points, (left, top) and (right, bottom), each
                // turned back to the view frame; the caller sums them.
                tempMatrix.mapPoints(this)
                return this
            }
        }
    }

    /**
     * Get minimum scale needed to fill the crop area bounds with the image drawable area
     */
    private fun calculateMinimumScaleFactor(): Float {
        val cropSides = RectF(cropRect)
        tempMatrix.reset()
        tempMatrix.setRotate(currentAngle)
        // Bounding box of the crop turned by the current angle is the drawn width and height
        // needed; at angle 0, crop 1000x500 over a drawn 800x600 gives max(1.25, 0.83) = 1.25.
        tempMatrix.mapRect(cropSides)
        val (drawableWidth, drawableHeight) = getSideLengths(currentImageCorners)
        return max(
            cropSides.width() / drawableWidth,
            cropSides.height() / drawableHeight
        )
    }

    private fun updateImagePoints() {
        // Brings the drawable-space center and corners into view coordinates under the current
        // matrix.
        currentImageMatrix.mapPoints(currentImageCenter, initialImageCenter)
        currentImageMatrix.mapPoints(currentImageCorners, initialImageCorners)
    }

    private fun getMatrixValue(matrix: Matrix, valueIndex: Int): Float {
        // Read the result before the next call, since the buffer is shared.
        matrix.getValues(matrixValues)
        return matrixValues[valueIndex]
    }

    /**
     * Compute the scale factor from the current matrix.
     */
    private fun computeScale(matrix: Matrix): Float {
        // For uniform scale s and angle θ these entries are s·cosθ and s·sinθ, so the root is s: s
        // = 2 at 90 degrees gives sqrt(0 + 4) = 2.
        val scaleX = getMatrixValue(matrix, Matrix.MSCALE_X).pow(2)
        val scaleY = getMatrixValue(matrix, Matrix.MSKEW_Y).pow(2)
        return sqrt(scaleX + scaleY)
    }

    /**
     * Compute the rotation angle from the current matrix.
     */
    private fun computeAngle(matrix: Matrix): Float {
        // MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so negating atan2 yields θ in degrees: at 30
        // degrees atan2 gives -30, returned as 30.
        return (-atan2(
            getMatrixValue(matrix, Matrix.MSKEW_X),
            getMatrixValue(matrix, Matrix.MSCALE_X)
        ) * 180.0 / Math.PI).toFloat()
    }

    private fun cancelAnimations() {
        scaleAnimator.cancel()
        translateAnimator.cancel()
    }

    /**
     * All callbacks pass absolute values read from the matrix, not deltas.
     */
    interface TransformListener {

        fun onTranslate(currentX: Float, currentY: Float)

        fun onScale(currentScale: Float)

        fun onRotate(currentAngle: Float)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (doubleTapZoomEnabled) {
                // Five taps take the scale from minScale to maxScale. Each step multiplies by
                // (maxScale / minScale)^(1/5), at least 5^(1/5) ≈ 1.38, e.g. 0.25 to about 0.345.
                // Past maxScale the animation frames are rejected by scale().
                val scaleFactor = maxScale / minScale
                val scaleStepRatio = scaleFactor.pow(1f / DOUBLE_TAP_ZOOM_STEPS)
                val targetZoom = currentScale * scaleStepRatio
                // Pivots on the tap point.
                animateScale(targetZoom, e.x, e.y)
                Timber.d("Current scale = $currentScale Target scale=$scaleTarget")
                return true
            }

            return false
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (translateEnabled) {
                // Distances are the previous position minus the current one, so negating them
                // makes the image follow the finger.
                translate(-distanceX, -distanceY)
                return true
            }
            return false
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Returning true makes each factor relative to the previous event, matching scale()'s
            // relative factor.
            scale(detector.scaleFactor, multiTouchCenterX, multiTouchCenterY)
            return true
        }
    }

    private inner class RotateListener : RotateGestureDetector.OnRotateGestureListener {
        override fun onRotation(deltaAngle: Float): Boolean {
            // Pivots on the same shared midpoint as scaling.
            rotate(deltaAngle, multiTouchCenterX, multiTouchCenterY)
            return true
        }
    }
}
