/*
 * Builds the thumb of a tunable-whites scrubber as a vertical, horizontally centred column holding
 * an up-arrow image, a circle image and a down-arrow image. The three images are created as fields
 * but only attached in init, so the order of the addView calls there sets their top-to-bottom
 * order.
 */
package com.selrono.oneapp.elements.lighting

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selrono.oneapp.R

class TunableWhitesThumb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val upButton = ImageView(context).apply {
        background = ContextCompat.getDrawable(context, R.drawable.ic_whites_scrubber_arrow_up)
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // The same tiny spacing is applied to all four sides of the arrow.
            context.resources.getDimensionPixelSize(R.dimen.spacing_tiny)
                .also { setMargins(it, it, it, it) }
        }
    }

    private val thumbDrawable = ContextCompat.getDrawable(context, R.drawable.ic_whites_scrubber_circle)
    private val centerIcon = ImageView(context).apply {
        background = thumbDrawable
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Only top and bottom margins are set, separating the circle from both arrows; it has
            // no horizontal margin.
            setMargins(
                0,
                context.resources.getDimensionPixelSize(R.dimen.spacing_small),
                0,
                context.resources.getDimensionPixelSize(R.dimen.spacing_small)
            )
        }
    }

    private val downButton = ImageView(context).apply {
        background = ContextCompat.getDrawable(context, R.drawable.ic_whites_scrubber_arrow_down)
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Same four-sided tiny margin as the up arrow, so both arrows are spaced alike.
            context.resources.getDimensionPixelSize(R.dimen.spacing_tiny)
                .also { setMargins(it, it, it, it) }
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Horizontal padding widens the thumb on both sides. Vertical padding is zero, so the
        // height is just the images plus their margins.
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.spacing_normal), 0,
            context.resources.getDimensionPixelSize(R.dimen.spacing_normal), 0
        )
        addView(upButton)
        addView(centerIcon)
        addView(downButton)
    }
}
