/*
 * A confirmation dialog styled with the harmful alert theme, whose content is an inflated layout
 * with a title, a body and two action buttons. The setters fill those views directly. Each button
 * first dismisses the dialog and then runs whichever listener is stored when it is clicked. The
 * negative button is hidden when its label is null or its resource id is 0, which leaves a
 * single-action dialog.
 */
package com.selrono.oneapp.elements

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.DialogHarmfulConfirmBinding

class HarmfulConfirmDialog(
    context: Context
) : Dialog(context, R.style.ThemeOverlay_OneApp_Dialog_Alert_Harmful) {

    private val binding = DialogHarmfulConfirmBinding.inflate(LayoutInflater.from(context))

    init {
        // The explicit layout params make the content fill the dialog's width and wrap its height.
        super.setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.positiveAction.setOnClickListener {
            dismiss()
            // The listener is read at click time, so setters called after construction still take
            // effect; when it is null, the click only closes the dialog.
            positiveListener?.invoke()
        }
        binding.negativeAction.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
    }

    /**
     * Overridden so the title lands in the layout's own title view instead of the window title
     * that Dialog normally sets.
     */
    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    override fun setTitle(titleRes: Int) {
        binding.title.setText(titleRes)
    }

    fun setBody(body: CharSequence?) {
        binding.body.text = body
    }

    fun setBody(@StringRes bodyRes: Int) {
        binding.body.setText(bodyRes)
    }

    private var positiveListener: (() -> Unit)? = null
    fun setPositive(action: CharSequence?, listener: (() -> Unit)? = null) {
        binding.positiveAction.text = action
        setPositiveListener(listener)
    }

    fun setPositive(@StringRes actionRes: Int, listener: (() -> Unit)? = null) {
        binding.positiveAction.setText(actionRes)
        setPositiveListener(listener)
    }

    fun setPositiveListener(listener: (() -> Unit)?) {
        positiveListener = listener
    }

    private var negativeListener: (() -> Unit)? = null
    fun setNegative(action: CharSequence?, listener: (() -> Unit)? = null) {
        binding.negativeAction.text = action
        binding.negativeAction.isGone = action == null
        setNegativeListener(listener)
    }

    fun setNegative(@StringRes actionRes: Int, listener: (() -> Unit)? = null) {
        // An id of 0 means no negative action; skipping setText avoids looking up resource 0, and
        // the button is hidden instead.
        if (actionRes != 0) binding.negativeAction.setText(actionRes)
        binding.negativeAction.isGone = actionRes == 0
        setNegativeListener(listener)
    }

    fun setNegativeListener(listener: (() -> Unit)?) {
        negativeListener = listener
    }
}
