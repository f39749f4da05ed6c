package com.selrono.oneapp.elements.lighting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.selrono.oneapp.R
import com.selrono.oneapp.elements.OnInteractionListener
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.properties.Delegates

/**
 * HSV Color picker widget that displays the hue, saturation, value model of a color.
 */
class HSVColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    // Drawables
    private var hueThumbDrawable: Drawable? = null
    private var saturationThumbDrawable: Drawable? = null

    // The pixel height of the hue thumb drawable
    private var hueThumbHeight: Int = 0
    // The pixel width of the hue thumb drawable
    private var hueThumbWidth: Int = 0

    // The pixel height of the saturation thumb drawable
    private var saturationThumbHeight: Int = 0
    // The pixel width of the saturation thumb drawable
    private var saturationThumbWidth: Int = 0

    // The 3d array containing the HSV values of the selected color
    private val hsvArray = floatArrayOf(1.0f, 1.0f, 1.0f)

    /**
     * Listener that is notified when the picker's color changes.
     */
    var colorPickerChangedListener: OnChangedListener? = null

    /**
     * Listener that is notified as interaction begins and ends with the picker.
     */
    var interactionListener: OnInteractionListener? = null

    /**
     * Flag indicating if the user is interacting with the view.
     */
    var isInteracting by Delegates.observable(false) { _, oldValue, newValue ->
        if(!oldValue && newValue) interactionListener?.onInteractionStart()
        else if(oldValue && !newValue) interactionListener?.onInteractionEnd()
    }

    /**
     * Sets the selected color value using the HSV value array returned by [Color.getHSV]
     *
     * @param hsv
     */
    fun setColor(hsv: FloatArray) {
        // Arrays of any other length are ignored without notifying the listener.
        if(hsv.size == 3) {
            setColor(hsv[0], hsv[1], hsv[2])
        }
    }

    /**
     * Sets the selected color using hsv values.
     */
    fun setColor(h: Float, s: Float, v: Float) {
        hsvArray[0] = h
        hsvArray[1] = s
        hsvArray[2] = v

        // buildSaturationShader reads saturationColorGradient, so its start color must be updated
        // first.
        setSelectedColorGradient()
        buildSaturationShader()
        updateHueThumbPosition()
        updateSaturationThumbPosition()

        // The tint ignores the value component and uses the chosen hue and saturation at full
        // brightness.
        selectedColor = colorWithFullValue
        this.setThumbDrawablesTint()
        invalidate()

        // Programmatic changes, including state restore, report fromUser = false. Touch updates
        // report true.
        dispatchColorChanged(hsvArray[0], hsvArray[1], hsvArray[2], false)
    }

    /*
    The width in pixels of the border drawn around the saturation circle.
    */
    private var saturationBorderWidth: Int = 0

    // The circle that we draw the colors for the hue.
    private val hueColorCircle = Path()

    // Circle containing the saturation gradients from 0% to 100%.
    private val saturationCircle = Path()

    // The hue gradient array of colors
    private val gradientColors = intArrayOf(Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN)

    // The positions at which the gradients fade from one to the other.
    private val gradientPositions = floatArrayOf(0f, 1f / 6f, 2f / 6f, 3f / 6f, 4f / 6f, 5f / 6f, 1f)

    // Distance from the center of the circles to the middle of the hue ring.
    private var distanceToCenterHueRing =  0f

    // The radius of the circle for hue selection.
    private var hueCircleRadius = 0f

    // The reference to Gradient object that will represent the currently selected color.
    private var saturationColorGradient = intArrayOf(selectedColorGradient, Color.WHITE)

    // The Paint instance for drawing the quadrants that define the color wheel.
    private var huePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // The Paint instance used to draw the saturation circle.
    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // The Paint instance used to draw a border around the saturation circle so it doesn't blend in.
    private val saturationBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.parseColor("#cc1b1b1b") }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // The radius of the plane where we will draw the saturation box.
    private var saturationCircleRadius = 0f

    // Used for size the saturation circle within the hue circle.
    private var formattedSaturationCircleSize = .638f

    // Used for limiting how far the saturation thumb can go north or south on the saturation circle.
    private var formattedSaturationThumbRange = .65f

    /**
     * Gets the end color of the hue/saturation/value gradient display on the main canvas.
     */
    @get:ColorInt
    private val selectedColorGradient get() = Color.HSVToColor(floatArrayOf(hsvArray[0], 1f, 1f))

    /**
     * Gets the currently selected color with full alpha and full value.
     */
    @get:ColorInt
    private val colorWithFullValue get() = Color.HSVToColor(floatArrayOf(hsvArray[0],hsvArray[1],1f))

    // The currently selected point we've touched in the hue ring.
    private var currentHueThumbPoint: Point

    // The last (Y-axis only) selected point in the saturation circle.
    private var lastSaturationY: Int = 0

    // The x-coordinate of the center of the view.
    private var centerOfCircleX = 0f

    // The y-coordinate of the center of the view.
    private var centerOfCircleY = 0f

    // The last color that was selected, either from the hue ring or the saturation box.
    private var selectedColor: Int = Color.TRANSPARENT

    // Our current event position location. Either on the saturation bar or hue ring. If we started our event somewhere else.. ignore.
    private var currentEventLocation: EventLocation = EventLocation.INVALID

    private var maxWidth = Int.MAX_VALUE

    /**
     * Whether our background canvas is cached/built.
     */
    private var needsInitialDrawing = true

    init {
        // Initialize the hue thumb point.
        this.currentHueThumbPoint = Point(0,0)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.HSVColorPicker, 0, 0)

        // Index 2: thumb drawable, 1: saturation border width, 0: maximum circle width
        this.setHueThumbDrawable(array.getDrawable(2))
        this.setSaturationThumbDrawable(array.getDrawable(2))
        this.saturationBorderWidth = array.getDimensionPixelSize(1, 0)
        // Without the attribute, maxWidth stays Int.MAX_VALUE and only the offered size limits the
        // view.
        this.maxWidth = array.getDimensionPixelSize(0, Int.MAX_VALUE)

        array.recycle()
    }

    companion object {
        private const val NINETY_DEGREES = 90f
        private const val ONE_HUNDRED_EIGHTY_DEGREES = 180f
        private const val TWO_HUNDRED_SEVENTY_DEGREES = 270f
    }

    private enum class EventLocation {
        SATURATION,
        HUE,
        INVALID
    }

    /**
     * Defines the size of the saturation circle in relation to the size of the hue ring. Valid range of values is [0, 1].
     * Default is .638f.
     *
     * @param size
     */
    private fun setFormattedSaturationCircleSize(size: Float) {
        // Same formula as updateRadiusValues. Sizes outside [0, 1] are clamped.
        this.formattedSaturationCircleSize = size.coerceIn(0f, 1f)

        val saturationRadius = this.formattedSaturationCircleSize * this.hueCircleRadius
        this.saturationCircleRadius = saturationRadius
        this.distanceToCenterHueRing = this.saturationCircleRadius + (this.hueCircleRadius - this.saturationCircleRadius) / 2
    }

    private fun setFormattedSaturationThumbRange(range: Float) {
        this.formattedSaturationThumbRange = range.coerceIn(0f, 1f)
    }

    private fun setHueThumbDrawable(drawable: Drawable?) {
        // onLayout sizes the thumbs, so a new drawable needs a layout pass. Passing the same
        // drawable does nothing.
        if(drawable != hueThumbDrawable) {
            this.hueThumbDrawable = drawable
            requestLayout()
        }
    }

    private fun setSaturationThumbDrawable(drawable: Drawable?) {
        if(drawable != saturationThumbDrawable) {
            this.saturationThumbDrawable = drawable
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minSize = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
        // Always square: the smaller offered side, capped by maxWidth.
        val finalSize = Math.min(maxWidth, minSize)
        setMeasuredDimension(finalSize, finalSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Coordinates are relative to this view, so right - left is the view width, inset by the
        // padding.
        backgroundRect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (right - left - paddingRight).toFloat(),
                (bottom - top - paddingBottom).toFloat()
        )

        // Radii, paths and shaders are rebuilt only when size or position changed. Thumb sizes are
        // recomputed on every pass.
        if (changed) {
            updateCircleCenter()
            updateRadiusValues()
            buildCircles()
            buildSaturationShader()
            buildHueShader()
        }

        // A thumb gets the ring's thickness minus 8dp. Example: hue radius 200, saturation radius
        // 127.6 and density 2 give 200 - 127.6 - 16 = 56 pixels. Both thumbs are limited by this
        // same space.
        val availableSpace = (hueCircleRadius - saturationCircleRadius - 8 * context.resources.displayMetrics.density).toInt()

        hueThumbDrawable?.let {
            val height = it.intrinsicHeight
            val width = it.intrinsicWidth

            if (availableSpace < height) {
                // Shrink the thumb to fit the available space
                hueThumbHeight = availableSpace
                // Width scales by the same factor to keep the aspect ratio. An 80-pixel-high,
                // 60-wide thumb with 56 pixels available becomes 56 high and 42 wide.
                val ratio = (availableSpace.toFloat() / height.toFloat())
                hueThumbWidth = (width * ratio).toInt()
            }
            else {
                // Use the provided drawable size
                hueThumbHeight = height
                hueThumbWidth = width
            }

            it.setBounds(0, 0, hueThumbWidth, hueThumbHeight)
            updateHueThumbPosition()
        }

        saturationThumbDrawable?.let {
            val height = it.intrinsicHeight
            val width = it.intrinsicWidth

            if (availableSpace < height) {
                // Shrink the thumb to fit the available space
                saturationThumbHeight = availableSpace
                val ratio = (availableSpace.toFloat() / height.toFloat())
                saturationThumbWidth = (width * ratio).toInt()
            }
            else {
                // Use the provided drawable size
                saturationThumbHeight = height
                saturationThumbWidth = width
            }

            it.setBounds(0, 0, saturationThumbWidth, saturationThumbHeight)
            updateSaturationThumbPosition()
        }
    }

    /*
    The rectangle where we'll drawn all the colors etc.
    */
    private val backgroundRect = RectF()

    override fun onDraw(canvas: Canvas) {

        // Before layout, or when padding exceeds the size, there is nothing to draw, and
        // createBitmap rejects a zero width or height.
        if (backgroundRect.width() <= 0 || backgroundRect.height() <= 0) {
            return
        }

        // If our view hasn't been drawn yet, cache the hue ring in a bitmap.
        if (needsInitialDrawing) {
            // The bitmap stays in use until a size change or a detach sets needsInitialDrawing
            // again.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val cacheCanvas = Canvas(bitmap)
            drawInitialCanvas(cacheCanvas)
            cachedBitmap = bitmap

            this.needsInitialDrawing = false
        }

        // Draw the saturation circle.
        canvas.drawPath(saturationCircle, saturationPaint)

        // Draw the saturation circle border
        canvas.drawPath(saturationCircleBorder, saturationBorderPaint)

        // Draw the saturation thumb
        this.drawSaturationThumb(canvas)

        //Draw the cached hue ring and draw the hue thumb after
        cachedBitmap?.let {
            // The ring bitmap has the saturation disc cut out, so drawing it after the saturation
            // circle does not cover that circle.
            canvas.drawBitmap(it, 0F, 0F, bitmapPaint)
        }

        // Drawn last so the hue thumb sits above the ring.
        this.drawHueThumb(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        val x = event.x
        val y = event.y

        when (event.action) {
            // The region hit on ACTION_DOWN decides the whole gesture. MOVE and UP reuse it even
            // after the finger leaves that region.
            MotionEvent.ACTION_DOWN -> {
                // Get the view location based on the touch coordinates
                val location = this.getEventLocation(x, y)

                // Once we get our event location, handle it if it's the saturation or hue. If it's invalid we ignore the rest of the gesture.
                when (location) {
                    EventLocation.SATURATION -> {
                        // Keeps a scrolling parent from taking over the gesture while a thumb is
                        // dragged.
                        parent.requestDisallowInterceptTouchEvent(true)
                        // isInteracting notifies only on false-to-true and true-to-false
                        // transitions, so repeated assignments do not repeat the callbacks.
                        isInteracting = true
                        this.currentEventLocation = EventLocation.SATURATION
                        this.updateSaturationForPosition(y.toInt())
                    }
                    EventLocation.HUE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        isInteracting = true
                        this.currentEventLocation = EventLocation.HUE
                        this.updateHueForPosition(x.toInt(), y.toInt())
                    }
                    // A touch outside the hue circle is ignored until the next ACTION_DOWN.
                    EventLocation.INVALID -> this.currentEventLocation = EventLocation.INVALID
                }

            }
            MotionEvent.ACTION_MOVE -> {
                // Keep updating the location where the gesture started.
                when (this.currentEventLocation) {
                    EventLocation.HUE -> this.updateHueForPosition(x.toInt(), y.toInt())

                    EventLocation.SATURATION -> this.updateSaturationForPosition(y.toInt())
                    else -> {

                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                when (this.currentEventLocation) {
                    EventLocation.HUE -> {
                        // The location is cleared before the final update, so events without a new
                        // ACTION_DOWN change nothing.
                        this.currentEventLocation = EventLocation.INVALID
                        parent.requestDisallowInterceptTouchEvent(false)
                        this.updateHueForPosition(x.toInt(), y.toInt())
                        // Set last so onInteractionEnd follows the final color change.
                        isInteracting = false
                    }
                    EventLocation.SATURATION -> {
                        this.currentEventLocation = EventLocation.INVALID
                        parent.requestDisallowInterceptTouchEvent(false)
                        this.updateSaturationForPosition(y.toInt())
                        isInteracting = false
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }

        return super.onTouchEvent(event) || isInteracting
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A recycled bitmap must not be drawn. Setting needsInitialDrawing makes onDraw replace it
        // first.
        cachedBitmap?.recycle()
        // Force the cached bitmap to be drawn again on the next draw pass.
        this.needsInitialDrawing = true
    }

    /**
     * Draws the initial canvas.
     *
     * @param cacheCanvas
     */
    private fun drawInitialCanvas(cacheCanvas: Canvas) {
        cacheCanvas.drawPath(hueColorCircle, this.huePaint)
    }

    /**
     * The cached bitmap image holding the drawn hue ring.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * Updates the center of the circles.
     */
    private fun updateCircleCenter() {
        this.centerOfCircleX = this.backgroundRect.centerX()
        this.centerOfCircleY = this.backgroundRect.centerY()
    }

    /**
     * Updates the radii of the circles.
     */
    private fun updateRadiusValues() {
        // The hue circle fills the shorter side of the padded area.
        if (this.backgroundRect.width() > backgroundRect.height()) {
            this.hueCircleRadius = this.backgroundRect.height() / 2
            this.saturationCircleRadius = this.hueCircleRadius * this.formattedSaturationCircleSize
        }
        else {
            this.hueCircleRadius = this.backgroundRect.width() / 2
            this.saturationCircleRadius = this.hueCircleRadius * this.formattedSaturationCircleSize
        }

        // The hue thumb runs along the middle of the ring. Example: hue radius 200 and size .638
        // give a saturation radius of 127.6 and a ring middle at 127.6 + 36.2 = 163.8.
        this.distanceToCenterHueRing = this.saturationCircleRadius + (this.hueCircleRadius - this.saturationCircleRadius) / 2
        // The radii changed, so the cached ring bitmap is redrawn on the next draw.
        this.needsInitialDrawing = true
    }

    /**
     * When the touch event coords are passed in, it sets the current pointer location to the hue thumb point. Also triggers a color change.
     * invalidate is called so we redraw the hue thumb at the new location.
     */
    private fun updateHueForPosition(clickX: Int, clickY: Int) {
        // The thumb snaps onto the ring's middle whatever the click distance. Example: with a ring
        // middle of 163.8, a click at 45 degrees below-left places it about 115.8 pixels left of
        // and below the center.
        val horizontalSide = abs(clickX - centerOfCircleX)
        val verticalSide = abs(clickY - centerOfCircleY)
        val angleOfClick = atan2(verticalSide.toDouble(), horizontalSide.toDouble())

        val hueXPosition = calculateHueXPosition(clickY, angleOfClick)
        val hueYPosition = calculateHueYPosition(clickX, angleOfClick)

        // calculateHueXPosition returns the vertical coordinate and calculateHueYPosition the
        // horizontal one, so passing them in this order gives (x, y).
        onUpdateHueSelection(hueYPosition.roundToInt(), hueXPosition.roundToInt())

        invalidate()
    }

    /**
     * Returns the y of the ring point, above the center for clicks at or above it and below
     * otherwise.
     */
    private fun calculateHueXPosition(clickY: Int, angleOfClick: Double): Double {
        // If the click is above the y coordinate of the hue circle, then our thumb is on the top portion of the hue ring.
        return if (clickY <= this.centerOfCircleY) {
            this.centerOfCircleY - sin(angleOfClick) * distanceToCenterHueRing
        }
        else {
            this.centerOfCircleY + sin(angleOfClick) * distanceToCenterHueRing
        }
    }

    /**
     * Returns the x of the ring point, on the same side of the center as the click.
     */
    private fun calculateHueYPosition(clickX: Int, angleOfClick: Double): Double {
        // If the click is to the right of the x coordinate of the hue circle, then our thumb is in the right 2 quadrants of the circle.
        return if (clickX >= this.centerOfCircleX) {
            this.centerOfCircleX + cos(angleOfClick) * distanceToCenterHueRing
        }
        else {
            this.centerOfCircleX - cos(angleOfClick) * distanceToCenterHueRing
        }
    }

    /**
     * When the pointer position is updated this method is called to handle the new hue value.
     *
     * @param hueX
     * @param hueY
     */
    private fun onUpdateHueSelection(hueX: Int, hueY: Int) {
        // Set our hue thumb point to the selection;
        this.currentHueThumbPoint.set(hueX, hueY)

        // Set our color
        this.hsvArray[0] = pointToHue(currentHueThumbPoint.x, currentHueThumbPoint.y)
        // A new hue changes the saturation gradient's start color, so that shader is rebuilt. The
        // saturation itself is kept.
        this.setSelectedColorGradient()
        this.buildSaturationShader()

        // Update out selected color
        this.selectedColor = colorWithFullValue
        this.setThumbDrawablesTint()
        dispatchColorChanged(hsvArray[0], hsvArray[1], hsvArray[2], true)
    }

    /**
     * Updates the selection of the saturation point based on where we update the saturation drawable.
     *
     * @param clickYPosition
     */
    private fun updateSaturationForPosition(clickYPosition: Int) {
        // Save our new saturation point..
        val closestYPosition : Float = saturationCircleRadius * formattedSaturationThumbRange
        // Clamping y to center ± thumb range keeps pointToSaturation within [0, 1]. The clamped
        // bounds are truncated to whole pixels.
        if (clickYPosition > this.centerOfCircleY + closestYPosition) {
            this.lastSaturationY = (this.centerOfCircleY + closestYPosition).toInt()
        }
        else if (clickYPosition < this.centerOfCircleY - closestYPosition) {
            this.lastSaturationY = (this.centerOfCircleY - closestYPosition).toInt()
        }
        else {
            this.lastSaturationY = clickYPosition
        }
        this.updateSaturationSelection()
        invalidate()
    }

    /**
     * Called when the saturation changes in relation to any one setting the last saturation y.
     */
    private fun updateSaturationSelection() {
        // Only saturation changes here, so the hue ring and gradient stay as they are and only the
        // saturation thumb is retinted.
        this.hsvArray[1] = pointToSaturation(lastSaturationY)

        // Once we have that saturation value we can set it to our color and reset the selected colors.
        this.selectedColor = this.colorWithFullValue

        this.setSaturationDrawableTint()

        dispatchColorChanged(hsvArray[0], hsvArray[1], hsvArray[2], true)
    }

    private fun dispatchColorChanged(h: Float, s: Float, v: Float, fromUser: Boolean) {
        this.colorPickerChangedListener?.onColorChanged(this, h, s, v, fromUser)
    }

    /**
     * Updates the start color of the saturation gradient to the current hue at full saturation.
     */
    private fun setSelectedColorGradient() {
        // This array feeds buildSaturationShader, so it must change before that shader is rebuilt.
        this.saturationColorGradient[0] = selectedColorGradient
    }

    /**
     * Re-builds the hue shader.
     */
    private fun buildHueShader() {
        // Create the rotation matrix for the SweepGradient
        val huePaintMatrix = Matrix()
        // Rotate the shader a quarter turn counter-clockwise around the center
        huePaintMatrix.postRotate(-NINETY_DEGREES,this.centerOfCircleX, this.centerOfCircleY)
        // Update the shader
        val hueShader: Shader = SweepGradient(this.centerOfCircleX, this.centerOfCircleY, gradientColors, gradientPositions)
        // SweepGradient starts at 3 o'clock and runs clockwise on screen. Rotating it -90 degrees
        // moves position 0 (cyan) to the top and position 1/2 (red) to the bottom, matching the
        // angles pointToHue returns.
        hueShader.setLocalMatrix(huePaintMatrix)
        huePaint.shader = hueShader
    }

    /**
     * Builds the saturation circle shader.
     */
    private fun buildSaturationShader() {

        val dx0 = this.centerOfCircleX + 0f
        val dy0 = this.centerOfCircleY + -this.saturationCircleRadius

        val dx1 = this.centerOfCircleX + 0f
        val dy1 = this.centerOfCircleY + this.saturationCircleRadius

        // The gradient runs down the circle's diameter, from the hue at full saturation to white,
        // so a higher thumb means higher saturation, as in pointToSaturation. CLAMP keeps the end
        // colors beyond the diameter.
        val saturationGradient: LinearGradient = LinearGradient(dx0, dy0, dx1, dy1, saturationColorGradient, null, Shader.TileMode.CLAMP)

        saturationPaint.setShader(saturationGradient)
    }

    /**
     * Border ring drawn around the saturation circle.
     */

    private val saturationCircleBorder = Path()

    /**
     * Creates and sets the positions/rect for each of the circles based on the hue ring radius.
     */
    private fun buildCircles() {

        val hueCircle = Path()
        hueCircle.addCircle(this.centerOfCircleX, this.centerOfCircleY, this.hueCircleRadius, Path.Direction.CW)
        val saturationCirclePath = Path()
        saturationCirclePath.addCircle(this.centerOfCircleX, this.centerOfCircleY, this.saturationCircleRadius - this.saturationBorderWidth , Path.Direction.CW)

        // addCircle appends, so the reused paths are cleared first. Otherwise each layout would
        // add another circle.
        saturationCircle.reset()
        saturationCircleBorder.reset()
        hueColorCircle.reset()

        saturationCircle.addCircle(this.centerOfCircleX, this.centerOfCircleY, this.saturationCircleRadius , Path.Direction.CW)
        // The border is a band saturationBorderWidth wide along the inside edge of the saturation
        // circle.
        saturationCircleBorder.op(saturationCircle, saturationCirclePath, Path.Op.DIFFERENCE)
        // The hue disc minus the saturation disc leaves a ring with a hole, so the cached bitmap
        // never covers the saturation circle.
        hueColorCircle.op(hueCircle, saturationCircle, Path.Op.DIFFERENCE)
    }

    /**
     * Moves the hue thumb to the point of the selected hue on the ring.
     */
    private fun updateHueThumbPosition() {
        currentHueThumbPoint = hueToPoint(hsvArray[0])
    }

    /**
     * Moves the saturation thumb to the height of the selected saturation.
     */
    private fun updateSaturationThumbPosition() {
        lastSaturationY = saturationToY(hsvArray[1])
    }

    /**
     * Kind of the opposite of pointToHue.
     * Given an angle, we'll return the appropriate point on the hue ring.
     *
     * @param hue
     */
    private fun hueToPoint(hue: Float) : Point {

        val xPoint: Double
        val yPoint: Double

        // Same layout as pointToHue. Hue 90 gives xPoint = d and yPoint = 0, the point right of
        // center. yPoint is measured upward, hence it is subtracted from centerOfCircleY.
        if(hue in 0f..ONE_HUNDRED_EIGHTY_DEGREES) {
            xPoint = distanceToCenterHueRing * cos(Math.toRadians(NINETY_DEGREES.toDouble() - hue.toDouble()))

            yPoint = if (hue <= NINETY_DEGREES) {
                distanceToCenterHueRing * -sin(Math.toRadians(NINETY_DEGREES.toDouble() - hue.toDouble()))
            }
            else {
                distanceToCenterHueRing * sin(Math.toRadians(hue.toDouble() - NINETY_DEGREES.toDouble()))
            }

            return Point((this.centerOfCircleX + xPoint).toInt(), (this.centerOfCircleY - yPoint).toInt())
        }

        // Hues above 180 land on the left half. Hue 270 gives xPoint = -d and yPoint = 0.
        xPoint = distanceToCenterHueRing * -cos(Math.toRadians(TWO_HUNDRED_SEVENTY_DEGREES.toDouble() - hue.toDouble()))

        yPoint = if (hue <= TWO_HUNDRED_SEVENTY_DEGREES) {
            distanceToCenterHueRing * sin(Math.toRadians(TWO_HUNDRED_SEVENTY_DEGREES.toDouble() - hue.toDouble()))
        }
        else {
            distanceToCenterHueRing * -sin(Math.toRadians(hue.toDouble() - TWO_HUNDRED_SEVENTY_DEGREES.toDouble()))
        }

        return Point((this.centerOfCircleX + xPoint).toInt(), (this.centerOfCircleY - yPoint).toInt())

    }

    /**
     * Based off a point on the hue ring, we return the angle it's from the center of the view (hue ring).
     *
     * @param huePointX
     * @param huePointY
     * @return
     */
    private fun pointToHue(huePointX: Int, huePointY: Int) : Float {
        // Hue 0 sits at the bottom of the ring and grows counter-clockwise on screen: right is 90,
        // top 180, left 270. This matches the rotated sweep gradient, which puts red at the bottom
        // and cyan at the top.
        val pointX = huePointX.toFloat()
        val pointY = huePointY.toFloat()

        val horizontalSide: Float = abs(pointX - this.centerOfCircleX)
        val verticalSide: Float = abs(pointY - this.centerOfCircleY)
        // atan2 of the absolute sides gives a reference angle in [0, 90] degrees, and the branches
        // below restore the quadrant. The result is rounded to whole degrees and lies in [0, 360).
        val angle = Math.toDegrees(atan2(verticalSide.toDouble(), horizontalSide.toDouble()))
        val roundedAngle = angle.roundToInt()

        // The reference angle is roundedAngle

        // If X >= the center of the hue ring, our angle has to be [0,180].
        if (pointX >= this.centerOfCircleX) {
            // Actual angle is NINETY DEG + reference angle when above;
            return if (pointY <= this.centerOfCircleY) {
                (NINETY_DEGREES + roundedAngle)
            }
            else {
                (NINETY_DEGREES - roundedAngle)
            }
        }
        else {
            if (pointY >= this.centerOfCircleY) {
                // Actual angle is 270 + reference angle when below, wrapping 360 to 0.
                val finalAngle = TWO_HUNDRED_SEVENTY_DEGREES + roundedAngle
                // A point just left of straight down gives 270 + 90. It wraps to 0 so the hue
                // stays below 360.
                if (finalAngle == 360f) return 0f else return finalAngle
            }
            else {
                return TWO_HUNDRED_SEVENTY_DEGREES - roundedAngle
            }
        }
    }

    private fun drawHueThumb(canvas: Canvas) {
        if (hueThumbDrawable == null) {
            return
        }

        val thumbDrawableHalfWidth: Int = hueThumbWidth shr 1
        val thumbDrawableHalfHeight: Int = hueThumbHeight shr 1
        val clickLeftX = (currentHueThumbPoint.x - thumbDrawableHalfWidth).toFloat()
        val clickLeftY = (currentHueThumbPoint.y - thumbDrawableHalfHeight).toFloat()
        val translationX = Math.max(backgroundRect.left - thumbDrawableHalfWidth, Math.min(clickLeftX, backgroundRect.right - thumbDrawableHalfWidth))
        val translationY = Math.max(backgroundRect.top - thumbDrawableHalfHeight, Math.min(clickLeftY, backgroundRect.bottom - thumbDrawableHalfHeight))
        canvas.translate(translationX, translationY)
        hueThumbDrawable?.draw(canvas)
        // Undoes the translation so later drawing is not offset.
        canvas.translate(-translationX, -translationY)
    }

    private fun drawSaturationThumb(canvas: Canvas) {
        if (saturationThumbDrawable == null) {
            return
        }

        val thumbDrawableHalfWidth: Int = saturationThumbWidth shr 1
        val thumbDrawableHalfHeight: Int = saturationThumbHeight shr 1

        val clickLeftY = lastSaturationY - thumbDrawableHalfHeight
        // The saturation thumb stays centered horizontally on the circle. Only its y follows
        // lastSaturationY.
        val translationX = Math.max(backgroundRect.left - thumbDrawableHalfWidth, Math.min(this.centerOfCircleX - thumbDrawableHalfWidth, backgroundRect.right - thumbDrawableHalfWidth))
        val translationY = Math.max(backgroundRect.top - thumbDrawableHalfHeight, Math.min(clickLeftY.toFloat(), backgroundRect.bottom - thumbDrawableHalfHeight))
        canvas.translate(translationX, translationY)
        saturationThumbDrawable?.draw(canvas)
        canvas.translate(-translationX, -translationY)
    }

    /**
     * Called each time the saturation and color values are updated. This allows all the thumbs to be consistent around the color picker.
     */
    private fun setThumbDrawablesTint() {
        // The hue thumb takes the hue at full saturation and value, and the saturation thumb takes
        // the selected color. MULTIPLY scales the drawable's own pixels by that color.
        this.hueThumbDrawable?.colorFilter = PorterDuffColorFilter(this.selectedColorGradient, PorterDuff.Mode.MULTIPLY)
        this.saturationThumbDrawable?.colorFilter = PorterDuffColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * This method is called when we change our saturation. Since the background color doesn't change we don't have
     * to fetch the gradient again.
     */
    private fun setSaturationDrawableTint() {
        this.saturationThumbDrawable?.colorFilter = PorterDuffColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY)
    }

    /*
      Saturation is a value between [0.0f - 1.0f]. Based on the last saturation Y, and the formattedSaturationRange, we provide a value [0.0f - 1.0f]
      by scaling this point against the thumb range and offsetting it by the middle of the range.
     */
    private fun pointToSaturation(saturationY: Int): Float {
        val thumbRange = this.saturationCircleRadius * this.formattedSaturationThumbRange
        // The top of the thumb range maps to 1.0, the center to 0.5 and the bottom to 0.0, in
        // steps of 0.01. Example: radius 200 and range .65 give a thumbRange of 130. A y that is
        // 65 pixels above center gives 65 / 130 * 50 = 25, plus 50 is 75, so 0.75. thumbRange must
        // be positive, so this needs a laid-out view.
        val saturation =  (((this.centerOfCircleY - saturationY) / thumbRange * 50f).roundToInt() + 50)
        return saturation / 100f // scale back to the range of 0 to 1
    }

    /*
    Saturation is a value between [0.0f - 1.0f]. So we scale it by the thumb range derived from the formattedSaturationRange and the radius.
     */
    private fun saturationToY(saturation: Float): Int {
        val thumbRange = this.saturationCircleRadius * this.formattedSaturationThumbRange
        // Inverse of pointToSaturation. With thumbRange 130, saturation 0.75 gives 130 - 75 * 2.6
        // = -65, which is 65 pixels above center. Saturation 0 gives +130 and saturation 1 gives
        // -130.
        val offset = (thumbRange - saturation * 100 * (thumbRange / 50f)).roundToInt()
        return this.centerOfCircleY.roundToInt() + offset
    }

    private fun getDistanceBetweenPoints(pointOneX: Double, pointOneY: Double, pointTwoX: Double, pointTwoY: Double) : Float {
        return abs(sqrt((pointOneX - pointTwoX).pow(2) + (pointOneY - pointTwoY).pow(2)).toFloat())
    }

    private fun getEventLocation(clickX: Float, clickY: Float) : EventLocation {
        val distanceFromCenterOfHueViewToClickPoint = getDistanceBetweenPoints(this.centerOfCircleX.toDouble(), this.centerOfCircleY.toDouble(), clickX.toDouble(), clickY.toDouble())
        // The comparisons are strict. A touch exactly on the hue radius is INVALID, and one
        // exactly on the saturation radius is HUE. The saturation border lies inside the
        // saturation radius and counts as SATURATION.
        return if (distanceFromCenterOfHueViewToClickPoint < this.hueCircleRadius) {
            // Our pointer touched within the hue circle radius.
            // In this case we've selected the saturation ring or hue ring.
            if (distanceFromCenterOfHueViewToClickPoint < this.saturationCircleRadius) {
                EventLocation.SATURATION
            }
            else {
                EventLocation.HUE
            }
        }
        else {
            // Our event radius is outside of the max possible range
            // We now know we should probably ignore any other events for this gesture.
            EventLocation.INVALID
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // When the superclass saves nothing, the color is not saved either.
        superState?.let {
            val ss = SavedState(it)

            ss.hue = this.hsvArray[0]
            ss.saturation = this.hsvArray[1]
            ss.value = this.hsvArray[2]

            return ss
        }

        return superState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // Restoring goes through setColor, so the listener is notified with fromUser = false.
        this.setColor(state.hue, state.saturation, state.value)
    }

    private class SavedState : View.BaseSavedState {
        internal var hue: Float = 0f
        internal var saturation: Float = 0f
        internal var value: Float = 0f

        constructor(superState: Parcelable): super(superState)

        private constructor(parcelIn: Parcel): super(parcelIn) {
            // Reads in the order writeToParcel writes: hue, saturation, value.
            this.hue = parcelIn.readFloat()
            this.saturation = parcelIn.readFloat()
            this.value = parcelIn.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(this.hue)
            out.writeFloat(this.saturation)
            out.writeFloat(this.value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcelIn: Parcel): SavedState {
                    return SavedState(parcelIn)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when the color value is changed.
     */
    interface OnChangedListener {
        /**
         * Called when the color value is changed.
         *
         * @param view The view where the color has been changed
         * @param h The current hue value
         * @param s The current saturation value
         * @param v The value of the brightness
         * @param fromUser Whether the change was made by the user
         */
        fun onColorChanged(view: HSVColorPicker, h: Float, s: Float, v: Float, fromUser: Boolean)
    }

}
