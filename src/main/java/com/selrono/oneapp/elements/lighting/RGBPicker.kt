/*
 * Shows three seek bars that pick a red, green and blue value, each bar's progress of 0 to 100
 * standing for a channel value of 0 to 255. When the user drags a bar, its listener converts the
 * progress to a channel value, updates that channel's text, retints the other tracks and all
 * thumbs, then reports the full colour to rgbPickerChangedListener. setColor runs the other way:
 * it stores the values, retints every track and moves the bars, and it does not notify the
 * listener. Touch start and stop on any bar share one counter, which isInteracting reads, and
 * clicks on the value views go to rgbClickListener.
 */
package com.selrono.oneapp.elements.lighting

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat

import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewRgbPickerBinding
import com.selrono.oneapp.extensions.contrastingColor
import com.selrono.oneapp.extensions.setDrawableTint

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.roundToInt

class RGBPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Channel {
        R, G, B
    }

    private val binding = ViewRgbPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each track drawable is loaded once, retinted and reassigned on every update; the cast throws
     * if the resource does not inflate to a LayerDrawable.
     */
    private val rGradientDrawable = ContextCompat.getDrawable(context, R.drawable.r_channel_seekbar_progress) as LayerDrawable
    private val gGradientDrawable = ContextCompat.getDrawable(context, R.drawable.g_channel_seekbar_progress) as LayerDrawable
    private val bGradientDrawable = ContextCompat.getDrawable(context, R.drawable.b_channel_seekbar_progress) as LayerDrawable

    /**
     * Each write, whether from a drag or from setColor, also refreshes the matching text view
     * through updateText.
     */
    private var r = 0
        set(value) {
            field = value
            updateText(Channel.R, field)
        }

    private var g = 0
        set(value) {
            field = value
            updateText(Channel.G, field)
        }

    private var b = 0
        set(value) {
            field = value
            updateText(Channel.B, field)
        }

    /**
     * Only user drags call this listener, so an owner that calls setColor does not get its own
     * change echoed back.
     */
    var rgbPickerChangedListener : OnChangedListener? = null
    var rgbClickListener : OnRGBClickListener? = null

    /**
     * Is true while at least one bar is between start and stop tracking, so an owner can hold back
     * outside updates during a drag.
     */
    val isInteracting : Boolean
        get() {
            return interactionCounter.get() > 0
        }

    /**
     * It counts instead of holding a flag, so two bars touched at once stay counted until both are
     * released.
     */
    private val interactionCounter = AtomicInteger(0)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        binding.rSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by setColor arrives with fromUser false and is ignored here, which
                // keeps listener calls limited to real drags.
                if (fromUser) {
                    // For example, progress 50 gives 50 / 100 * 255 = 127.5, which rounds to 128,
                    // and progress 100 gives 255.
                    r = ((progress / 100.0F) * 255.0F).roundToInt()
                    updateChannelColors(r, g, b, Channel.R)
                    rgbPickerChangedListener?.onRGBChanged(this@RGBPicker, r, g, b, true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                interactionCounter.incrementAndGet()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                interactionCounter.decrementAndGet()
            }
        })

        binding.gSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    g = ((progress / 100.0F) * 255.0F).roundToInt()
                    updateChannelColors(r, g, b, Channel.G)
                    rgbPickerChangedListener?.onRGBChanged(this@RGBPicker, r, g, b, true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                interactionCounter.incrementAndGet()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                interactionCounter.decrementAndGet()
            }
        })

        binding.bSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    b = ((progress / 100.0F) * 255.0F).roundToInt()
                    updateChannelColors(r, g, b, Channel.B)
                    rgbPickerChangedListener?.onRGBChanged(this@RGBPicker, r, g, b, true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                interactionCounter.incrementAndGet()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                interactionCounter.decrementAndGet()
            }
        })

        binding.rValue.setOnClickListener { rgbClickListener?.onRGBClicked(Channel.R) }
        binding.gValue.setOnClickListener { rgbClickListener?.onRGBClicked(Channel.G) }
        binding.bValue.setOnClickListener { rgbClickListener?.onRGBClicked(Channel.B) }
    }

    private fun colorToProgress(color: Int): Int {
        // Inverse of the drag mapping, so a value round-trips: 128 * 100 / 255 = 50.2, which
        // rounds to progress 50.
        return (color.toDouble() * 100.0 / 255.0).roundToInt()
    }

    /**
     * Fields are assigned before the bars move, so the text views and tints already hold the new
     * colour when progress changes. If immediate is false, the bars animate to their new position.
     */
    fun setColor(r: Int, g: Int, b: Int, immediate: Boolean = false) {
        this.r = r
        this.g = g
        this.b = b

        // Passing null retints all three tracks, because no bar is being dragged.
        updateChannelColors(r, g, b, null)
        if (immediate) {
            binding.rSeekBar.progress = colorToProgress(r)
            binding.gSeekBar.progress = colorToProgress(g)
            binding.bSeekBar.progress = colorToProgress(b)
        } else {
            binding.rSeekBar.setProgress(colorToProgress(r), true)
            binding.gSeekBar.setProgress(colorToProgress(g), true)
            binding.bSeekBar.setProgress(colorToProgress(b), true)
        }
    }

    private fun updateText(channel: Channel, value: Int) {
        when (channel) {
            Channel.R -> binding.rTextView
            Channel.G -> binding.gTextView
            Channel.B -> binding.bTextView
        }.also {
            it.text = value.toString()
        }
    }

    // The channel being dragged keeps its track; only the other tracks are retinted.
    private fun updateChannelColors(r: Int, g: Int, b: Int, iPrevChannel: Channel?) {
        // Each track is tinted with its own channel zeroed and the other two kept, and the tint is
        // combined with the track gradient in ADD mode. For example, at r=0, g=128, b=255 the R
        // track gets rgb(0, 128, 255).
        val rColorHex = Color.rgb(0, g, b)
        val gColorHex = Color.rgb(r, 0, b)
        val bColorHex = Color.rgb(r, g, 0)

        when(iPrevChannel) {
            Channel.R -> {
                gGradientDrawable.setDrawableTint(gColorHex, PorterDuff.Mode.ADD)
                // The drawable is assigned again after tinting so the bar picks up the changed
                // drawable.
                binding.gSeekBar.progressDrawable = gGradientDrawable

                bGradientDrawable.setDrawableTint(bColorHex, PorterDuff.Mode.ADD)
                binding.bSeekBar.progressDrawable = bGradientDrawable
            }
            Channel.G -> {
                rGradientDrawable.setDrawableTint(rColorHex, PorterDuff.Mode.ADD)
                binding.rSeekBar.progressDrawable = rGradientDrawable

                bGradientDrawable.setDrawableTint(bColorHex, PorterDuff.Mode.ADD)
                binding.bSeekBar.progressDrawable = bGradientDrawable
            }
            Channel.B -> {
                rGradientDrawable.setDrawableTint(rColorHex, PorterDuff.Mode.ADD)
                binding.rSeekBar.progressDrawable = rGradientDrawable

                gGradientDrawable.setDrawableTint(gColorHex, PorterDuff.Mode.ADD)
                binding.gSeekBar.progressDrawable = gGradientDrawable
            }
            null -> {
                rGradientDrawable.setDrawableTint(rColorHex, PorterDuff.Mode.ADD)
                binding.rSeekBar.progressDrawable = rGradientDrawable

                gGradientDrawable.setDrawableTint(gColorHex, PorterDuff.Mode.ADD)
                binding.gSeekBar.progressDrawable = gGradientDrawable

                bGradientDrawable.setDrawableTint(bColorHex, PorterDuff.Mode.ADD)
                binding.bSeekBar.progressDrawable = bGradientDrawable
            }
        }

        // All three thumbs show the full current colour, whichever channel changed.
        val colorHex = Color.rgb(r, g, b)
        updateThumb(colorHex, binding.rSeekBar.thumb)
        updateThumb(colorHex, binding.gSeekBar.thumb)
        updateThumb(colorHex, binding.bSeekBar.thumb)
    }

    /**
     * Only ShapeDrawable and GradientDrawable thumbs are recoloured, and any other drawable type
     * is left unchanged.
     */
    private fun updateThumb(thumbColor: Int, thumb: Drawable) {
        when (thumb) {
            is ShapeDrawable -> {
                val thumbDrawable = thumb as ShapeDrawable
                val shapePainter: Paint = thumbDrawable.paint

                shapePainter.style = Paint.Style.FILL
                shapePainter.color = thumbColor

                shapePainter.style = Paint.Style.STROKE
                shapePainter.color = thumbColor.contrastingColor
            }
            is GradientDrawable -> {
                val thumbDrawable = thumb as GradientDrawable
                // mutate() gives this thumb its own state, so recolouring it does not spread to
                // other drawables loaded from the same resource.
                thumbDrawable.mutate()
                thumbDrawable.setColor(thumbColor)
                // The stroke uses a contrasting colour so the thumb stays visible against a track
                // of a similar colour.
                thumbDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.color_picker_thumb_stroke), thumbColor.contrastingColor)
            }
        }
    }

    interface OnChangedListener {
        /**
         * fromUser is true in every call made from this class.
         */
        fun onRGBChanged(view: RGBPicker, r: Int, g: Int, b: Int, fromUser: Boolean)
    }

    interface OnRGBClickListener {
        /**
         * Receives the channel whose value view was tapped.
         */
        fun onRGBClicked(channel: Channel)
    }
}
