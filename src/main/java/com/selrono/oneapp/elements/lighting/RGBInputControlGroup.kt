/*
 * Builds one colour-channel editor: a numeric field with step buttons and a label, whose value is
 * always read back clamped to 0–255. Typing and the step buttons pass through the text watcher and
 * formatEntry, which rewrite malformed text and then call valueUpdatedListener with true; losing
 * focus also reports true. setValue writes under the FROM_SYSTEM tag, so the watcher skips that
 * path and the listener gets false instead. Touches, clicks and the done key are only forwarded
 * through the other two callbacks, and setChannelEnabled restyles the group for whichever owner
 * decides the active channel.
 */
package com.selrono.oneapp.elements.lighting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewRgbInputControlGroupBinding
import com.selrono.oneapp.extensions.themeColor

class RGBInputControlGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewRgbInputControlGroupBinding =
            ViewRgbInputControlGroupBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val CHANNEL_MIN = 0
        const val CHANNEL_MAX = 255
        val channelRange = CHANNEL_MIN..CHANNEL_MAX

        // Tag value marking a programmatic setText; onTextChanged compares against it to tell
        // system writes from user edits.
        private const val FROM_SYSTEM = "fromSystem"
    }

    /**
     * Receives true for edits made in the field, by the step buttons or on focus loss, and false
     * for setValue writes.
     */
    var valueUpdatedListener: ((changed : Boolean) -> Unit)? = null
    var groupInFocusListener: (()-> Unit)? = null
    var actionDoneListener: (()-> Unit)? = null

    /**
     * Parses the field each time it is read: empty or non-numeric text gives 0, and "300" gives
     * 255.
     */
    val value get() = (binding.channelValue.text?.toString()?.toIntOrNull() ?: 0).coerceIn(channelRange)
    fun isInteracting() : Boolean = binding.channelValue.hasFocus()

    init {
        orientation = VERTICAL
        gravity =  Gravity.CENTER
        setOnClickListener { groupInFocusListener?.invoke() }

        binding.upButton.setOnClickListener {
            // The setText here runs the text watcher, so formatEntry reports the new value as a
            // user change; at the limits the text is rewritten unchanged, e.g. up from 255 writes
            // "255" again and still reports.
            binding.channelValue.setText((value + 1).coerceIn(channelRange).toString())
            moveCursorToEnd()
            groupInFocusListener?.invoke()
        }
        binding.downButton.setOnClickListener {
            binding.channelValue.setText((value - 1).coerceIn(channelRange).toString())
            moveCursorToEnd()
            groupInFocusListener?.invoke()
        }

        binding.channelValue.apply {

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Skipped during setValue so that write is neither reformatted nor reported as
                    // a user change.
                    if (tag != FROM_SYSTEM) {
                        // For an emptied field, formatEntry writes "0", the nested callback
                        // reports it, and tryToSelectContents then selects the zero so the next
                        // digit typed replaces it.
                        formatEntry()
                        tryToSelectContents()
                    }
                }
                override fun afterTextChanged(s: Editable?) {
                    // Do nothing
                }
            })

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    valueUpdatedListener?.invoke(true)
                }
            }

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    actionDoneListener?.invoke()
                }
                // Returning true consumes every editor action, not only done.
                true
            }
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    groupInFocusListener?.invoke()
                }
                // Returning false lets the field still handle the touch itself, such as taking
                // focus and placing the cursor.
                false
            }
        }
    }

    /*
     * Sets the value.  Does nothing if the value is currently being edited.
     */
    fun setValue(value: Int) {
       // Skipped while the field has focus so an edit in progress is not overwritten.
       if (!binding.channelValue.hasFocus()) {
           binding.channelValue.tag = FROM_SYSTEM
           binding.channelValue.setText(value.coerceIn(channelRange).toString())
           valueUpdatedListener?.invoke(false)
           // Cleared afterwards so later user edits reach formatEntry again.
           binding.channelValue.tag = null
       }
    }

    fun setLabel(label: String) {
        binding.label.text = label
    }

    fun setChannelEnabled(enabled: Boolean) {
        if (enabled) {
            // Only the enabled group requests focus; disabling does not clear focus, it only
            // restyles.
            requestFocus()
        }
        updateChildrenViews(enabled)
        updateFont(enabled)
    }

    private fun updateChildrenViews(isEnabled: Boolean){
        val color = if(isEnabled) { context.themeColor(R.attr.textColorPrimary) } else {context.themeColor(R.attr.textColorDisabled)}
        binding.apply {
            upButton.setColorFilter(color)
            downButton.setColorFilter(color)
            divider.setBackgroundColor(color)
            channelValue.setTextColor(color)
            label.setTextColor(color)
        }
    }

    private fun updateFont(isEnabled: Boolean){
        if (isEnabled) {
            binding.channelValue.typeface = context.resources.getFont(R.font.header)
        } else {
            binding.channelValue.typeface = context.resources.getFont(R.font.body)
        }
    }

    /*
     * Select the channel value if it is presently "0"
     */
    internal fun tryToSelectContents() {
        val channelValue = binding.channelValue
        if (channelValue.text.toString() == "0") {
            channelValue.selectAll()
        }
    }

    /**
     * Position cursor at the text end
     */
    private fun moveCursorToEnd() {
        binding.apply {
            channelValue.setSelection(channelValue.text?.length ?: 0)
        }
    }

    /*
     * Restricts the entry to the channel range and removes any leading 0s;
     * reports a user update once the entry is already well formed
     */
    internal fun formatEntry() {
        // Comparing the text with its parsed, clamped form catches out-of-range, leading-zero and
        // non-numeric entries, e.g. "007" becomes "7". The rewrite runs onTextChanged again, where
        // the text now matches and the else branch reports it, so each correction produces one
        // report.
        if (binding.channelValue.text.toString() != value.toString()) {
            binding.channelValue.setText(value.toString())
            moveCursorToEnd()
        } else {
            valueUpdatedListener?.invoke(true)
        }
    }
}
