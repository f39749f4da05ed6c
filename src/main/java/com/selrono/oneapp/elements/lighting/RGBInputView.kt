/*
 * Combines three channel groups into one red-green-blue editor and turns their per-channel updates
 * into a single callback carrying all three values. Each group's update flag passes through
 * updateColor as fromUser. Its touches and clicks go to setChannelFocused, so only that group is
 * styled as active, and its done key goes to doneListener. setColor pushes outside values into any
 * group that is not being edited.
 */
package com.selrono.oneapp.elements.lighting

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewRgbInputBinding

class RGBInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewRgbInputBinding = ViewRgbInputBinding.inflate(LayoutInflater.from(context), this)

    var rgbInputViewChangedListener: OnChangedListener? = null
    var doneListener: (()-> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Lets the row itself take focus, including in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true

        binding.apply {
            rControlGroup.setLabel(context.getString(R.string.r))
            gControlGroup.setLabel(context.getString(R.string.g))
            bControlGroup.setLabel(context.getString(R.string.b))

            // Listen for changes from channel editing sections.
            val changeListener : ((changed : Boolean) -> Unit) = {
                updateColor(it)
            }
            rControlGroup.apply {
                valueUpdatedListener = changeListener
                groupInFocusListener = { setChannelFocused(RGBPicker.Channel.R)}
                actionDoneListener = { doneListener?.invoke()}
            }
            gControlGroup.apply {
                valueUpdatedListener = changeListener
                groupInFocusListener = { setChannelFocused(RGBPicker.Channel.G)}
                actionDoneListener = { doneListener?.invoke()}
            }
            bControlGroup.apply {
                valueUpdatedListener = changeListener
                groupInFocusListener = { setChannelFocused(RGBPicker.Channel.B)}
                actionDoneListener = { doneListener?.invoke()}
            }
        }

    }

    interface OnChangedListener {
        fun onRGBChanged(view: RGBInputView, r: Int, g: Int, b: Int, fromUser: Boolean)
    }

    /**
     * Each setValue call reports on its own, so setColor(10, 20, 30) over 0, 0, 0 gives three
     * onRGBChanged calls with fromUser false: (10, 0, 0), (10, 20, 0), then (10, 20, 30). A
     * focused channel keeps its text, and the reports carry its edited value.
     */
    fun setColor(r: Int, g: Int, b: Int) {
        binding.apply {
            if (!rControlGroup.isInteracting()) {
                rControlGroup.setValue(r)
            }
            if (!gControlGroup.isInteracting()) {
                gControlGroup.setValue(g)
            }
            if (!bControlGroup.isInteracting()) {
                bControlGroup.setValue(b)
            }
        }
    }

    /**
     * Updates currently selected channel
     */
    fun setChannelFocused(channel: RGBPicker.Channel) {
        // Exactly one group ends enabled; that group also requests focus inside setChannelEnabled.
        when (channel) {
            RGBPicker.Channel.R -> {
                binding.rControlGroup.setChannelEnabled(true)
                binding.gControlGroup.setChannelEnabled(false)
                binding.bControlGroup.setChannelEnabled(false)
            }
            RGBPicker.Channel.G -> {
                binding.rControlGroup.setChannelEnabled(false)
                binding.gControlGroup.setChannelEnabled(true)
                binding.bControlGroup.setChannelEnabled(false)
            }
            RGBPicker.Channel.B -> {
                binding.rControlGroup.setChannelEnabled(false)
                binding.gControlGroup.setChannelEnabled(false)
                binding.bControlGroup.setChannelEnabled(true)
            }
        }
    }

    /**
     * Notifies the listener of the current RGB values
     */
    private fun updateColor(fromUser: Boolean) {
        rgbInputViewChangedListener?.let {
            // Values are re-read from all three fields, so a report from one channel also carries
            // the current, clamped contents of the other two.
            it.onRGBChanged(this, binding.rControlGroup.value, binding.gControlGroup.value, binding.bControlGroup.value, fromUser)
        }
    }
}
