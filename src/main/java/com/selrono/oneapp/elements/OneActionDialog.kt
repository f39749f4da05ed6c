/*
 * A themed dialog built from the action layout, with an optional title, body, icon and two
 * buttons. Each setter fills its view and hides it when given null or a 0 resource id, so unused
 * parts take no space. A button click dismisses the dialog and then calls the listener stored at
 * that moment. Listeners can therefore be set or replaced in any order, before or after showing.
 */
package com.selrono.oneapp.elements

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.DialogActionBinding

class OneActionDialog(context: Context) : Dialog(context, R.style.ThemeOverlay_OneApp_Dialog_Action) {

    private val binding: DialogActionBinding = DialogActionBinding.inflate(LayoutInflater.from(context)).apply {
        // super targets Dialog.setContentView, so the root spans the full width and wraps its
        // height.
        super.setContentView(this.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The click lambdas read positiveListener and negativeListener only when clicked, after
        // those fields declared below have been initialized.
        positiveAction.setOnClickListener {
            dismiss()
            positiveListener?.invoke()
        }

        negativeAction.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
    }

    /**
     * A null title hides the view; an empty string still shows it.
     */
    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
        binding.title.visibility = if (title != null) View.VISIBLE else View.GONE
    }

    /**
     * With 0, the previous text stays but the title is hidden; the body and button Int overloads
     * behave the same way.
     */
    override fun setTitle(titleRes: Int) {
        if (titleRes != 0) binding.title.setText(titleRes)
        binding.title.visibility = if (titleRes != 0) View.VISIBLE else View.GONE
    }

    fun setBody(body: CharSequence?) {
        binding.body.text = body
        binding.body.visibility = if (body != null) View.VISIBLE else View.GONE
    }

    fun setBody(@StringRes bodyRes:Int) {
        if (bodyRes != 0) binding.body.setText(bodyRes)
        binding.body.visibility = if (bodyRes != 0) View.VISIBLE else View.GONE
    }

    /**
     * Leaving out listener clears any listener set before, since null is stored.
     */
    fun setPositive(action: CharSequence?, listener: (() -> Unit)? = null) {
        binding.positiveAction.text = action
        binding.positiveAction.visibility = if (action != null) View.VISIBLE else View.GONE
        setPositiveListener(listener)
    }

    fun setPositive(@StringRes actionRes:Int, listener: (() -> Unit)? = null) {
        if (actionRes != 0) binding.positiveAction.setText(actionRes)
        binding.positiveAction.visibility = if (actionRes != 0) View.VISIBLE else View.GONE
        setPositiveListener(listener)
    }

    fun setPositiveListener(listener: (() -> Unit)?) {
        positiveListener = listener
    }

    fun setNegative(action: CharSequence?, listener: (() -> Unit)? = null) {
        binding.negativeAction.text = action
        binding.negativeAction.visibility = if (action != null) View.VISIBLE else View.GONE
        setNegativeListener(listener)
    }

    fun setNegative(@StringRes actionRes:Int, listener: (() -> Unit)? = null) {
        if (actionRes != 0) binding.negativeAction.setText(actionRes)
        binding.negativeAction.visibility = if (actionRes != 0) View.VISIBLE else View.GONE
        setNegativeListener(listener)
    }

    fun setNegativeListener(listener: (() -> Unit)?) {
        negativeListener = listener
    }

    /**
     * Visibility follows the id alone; 0 hides the icon.
     */
    fun setIcon(@DrawableRes imageRes:Int) {
        binding.iconImage.setImageResource(imageRes)
        binding.iconImage.visibility = if (imageRes != 0) View.VISIBLE else View.GONE
    }

    fun setIcon(drawable: Drawable?) {
        binding.iconImage.setImageDrawable(drawable)
        binding.iconImage.visibility = if (drawable != null) View.VISIBLE else View.GONE
    }

    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
}
