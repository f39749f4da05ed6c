/*
 * Wraps a SeekBar change callback so it only receives user-driven progress. It also tracks whether
 * a drag is in progress, which isInteracting reads back through the view's tag.
 */
package com.selrono.oneapp.elements

import android.widget.SeekBar

class SeekBarListener(private val listener: ((Int) -> Unit)) : SeekBar.OnSeekBarChangeListener {
    var isInteracting = false

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isInteracting = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Sends the final progress as a user change when the drag ends, so the callback gets the
        // settled value even if it already saw it. A null bar reports 0.
        onProgressChanged(seekBar, seekBar?.progress ?: 0, true)
        isInteracting = false
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) listener.invoke(progress)
    }
}

// The listener is kept in the tag so that isInteracting can find it later
fun SeekBar.addListener(listener: (progress: Int) -> Unit) {
    SeekBarListener(listener).also {
        setOnSeekBarChangeListener(it)
        tag = it
    }
}

/**
 * Throws if the tag holds anything other than the listener that addListener stored.
 */
val SeekBar.isInteracting: Boolean
    get() = (tag as? SeekBarListener)?.isInteracting
        ?: throw IllegalStateException("SeekBar listener must be attached using addListener")
