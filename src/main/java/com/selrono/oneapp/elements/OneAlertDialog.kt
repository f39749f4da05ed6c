/*
 * An alert dialog with a title, a body and up to two action buttons, built from an inflated view
 * binding installed in the constructor. The action setters hide a button when given null or id 0
 * and store its listener. A click calls the overridden dismiss, which runs the dismiss listener,
 * and only then runs the button's own listener. The title and body setters only set text and never
 * change visibility.
 */
package com.selrono.oneapp.elements

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.DialogAlertMessageBinding

class OneAlertDialog(context: Context) : Dialog(context, R.style.ThemeOverlay_OneApp_Dialog_Alert) {
    private val binding = DialogAlertMessageBinding.inflate(LayoutInflater.from(context))
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    init {
        super.setContentView(binding.root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        binding.positiveAction.setOnClickListener {
            // This is the override below, so the dismiss listener runs before the positive
            // listener.
            dismiss()
            positiveListener?.invoke()
        }
        binding.negativeAction.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
    }

    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    override fun setTitle(titleRes: Int) {
        // Has no check for 0, so titleRes must be a real string id or the lookup fails.
        binding.title.setText(titleRes)
    }

    fun setBody(body: CharSequence?) {
        binding.body.text = body
    }

    fun setBody(@StringRes bodyRes: Int) {
        // Like setTitle(Int), it needs a valid id.
        binding.body.setText(bodyRes)
    }

    /**
     * A null action hides the button, and the default null listener clears any earlier one.
     */
    fun setPositive(action: CharSequence?, listener: (() -> Unit)? = null) {
        binding.positiveAction.text = action
        binding.positiveAction.visibility = if (action != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setPositiveListener(listener)
    }

    fun setPositive(@StringRes actionRes: Int, listener: (() -> Unit)? = null) {
        // Id 0 both skips the lookup and hides the button, leaving the old text unseen.
        if (actionRes != 0) {
            binding.positiveAction.setText(actionRes)
        }
        binding.positiveAction.visibility = if (actionRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setPositiveListener(listener)
    }

    fun setPositiveListener(listener: (() -> Unit)?) {
        this.positiveListener = listener
    }

    fun setNegative(action: CharSequence?, listener: (() -> Unit)? = null) {
        binding.negativeAction.text = action
        binding.negativeAction.visibility = if (action != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setNegativeListener(listener)
    }

    fun setNegative(@StringRes actionRes: Int, listener: (() -> Unit)? = null) {
        if (actionRes != 0) {
            binding.negativeAction.setText(actionRes)
        }
        binding.negativeAction.visibility = if (actionRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        setNegativeListener(listener)
    }

    /**
     * Public, so the negative listener can be swapped without changing the button text.
     */
    fun setNegativeListener(listener: (() -> Unit)?) {
        this.negativeListener = listener
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        this.dismissListener = listener
    }

    /**
     * The listener runs on every call, after the superclass has closed the window, and it runs
     * even if the dialog was not showing.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }
}
