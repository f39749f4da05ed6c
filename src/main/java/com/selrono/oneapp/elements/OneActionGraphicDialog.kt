/*
 * A themed dialog that shows an optional title, body, picture or animation and up to two action
 * buttons, all held in one inflated view binding that the constructor installs as the content
 * view. Each setter writes straight into one bound view. The text setters also hide their view
 * when given null or resource id 0, so passing either is how a caller removes a part. A button
 * click first dismisses the dialog and then runs the listener stored most recently, so listeners
 * can be set or replaced at any time before the click.
 */
package com.selrono.oneapp.elements

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.DialogActionGraphicBinding

class OneActionGraphicDialog(context: Context) : Dialog(context, R.style.ThemeOverlay_OneApp_Dialog_Action) {
    /**
     * Inflated with no parent, so the layout parameters of the root in its XML are not kept; the
     * constructor supplies them instead.
     */
    private val binding = DialogActionGraphicBinding.inflate(LayoutInflater.from(context))
    private var negativeListener: (() -> Unit)? = null
    private var positiveListener: (() -> Unit)? = null

    init {
        // Full width and only as tall as the content; without these explicit parameters the root
        // would have no parent-derived size.
        super.setContentView(binding.root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.positiveAction.setOnClickListener {
            // Closing comes first, so a listener that opens another dialog runs after this one is
            // gone.
            dismiss()
            positiveListener?.invoke()
        }
        binding.negativeAction.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
    }

    /**
     * Only null hides the title; an empty string keeps the view visible but blank.
     */
    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
        binding.title.visibility = if (title != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setTitle(titleRes: Int) {
        // Id 0 is skipped because TextView.setText(0) would fail to find the resource; the old
        // text stays in place but is hidden below.
        if (titleRes != 0) {
            binding.title.setText(titleRes)
        }
        binding.title.visibility = if (titleRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setBody(body: CharSequence?) {
        binding.body.text = body
        binding.body.visibility = if (body != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setBody(@StringRes bodyRes: Int) {
        if (bodyRes != 0) {
            binding.body.setText(bodyRes)
        }
        binding.body.visibility = if (bodyRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The listener defaults to null, so calling this with text alone also clears any positive
     * listener set earlier.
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

    /**
     * Private, unlike the negative counterpart, so the positive listener can only change through
     * setPositive.
     */
    private fun setPositiveListener(listener: (() -> Unit)?) {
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

    fun setNegativeListener(listener: (() -> Unit)?) {
        this.negativeListener = listener
    }

    /**
     * Loads the raw animation and repeat setting into the same view that the image setters use.
     */
    fun setAnimation(@RawRes animationRes: Int, repeatType: AnimationRepeatType = AnimationRepeatType.None) {
        binding.deviceAnimation.run {
            setAnimation(animationRes)
            setAnimationRepeatType(repeatType)
        }
    }

    fun setImage(@DrawableRes imageRes: Int) {
        binding.deviceAnimation.setImageResource(imageRes)
    }

    fun setImage(drawable: Drawable?) {
        binding.deviceAnimation.setImageDrawable(drawable)
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        binding.deviceAnimation.scaleType = scaleType
    }

    /**
     * Sets the view's own background, which is drawn behind its image or animation.
     */
    fun setImageBackground(@DrawableRes backgroundRes: Int) {
        binding.deviceAnimation.setBackgroundResource(backgroundRes)
    }

    fun setImageBackgroundColor(@ColorInt color: Int) {
        binding.deviceAnimation.setBackgroundColor(color)
    }
}
