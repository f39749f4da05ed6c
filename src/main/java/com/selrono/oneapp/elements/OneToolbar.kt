package com.selrono.oneapp.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.selrono.oneapp.R

/**
 * Lays out exactly three children in order: left, center, right. Left and right get the same width
 * so the center child sits at the middle.
 */
class OneToolbar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.oneToolbarStyle)
    : ViewGroup(context, attrs, defStyleAttr) {

    private var itemSpacing = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.OneToolbar, defStyleAttr, 0).apply {
            // Index 0 is the first attribute of R.styleable.OneToolbar. When it is unset the
            // spacing is 0.
            itemSpacing = getDimensionPixelSize(0, 0)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // onLayout places children by index, so the count is checked on every measure.
        if (childCount != 3) throw IllegalStateException("Three children are required")
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val leftView = getChildAt(0)
        val centerView = getChildAt(1)
        val rightView = getChildAt(2)

        // The left and right views should be the same width so the center view is centered. Use
        // AT_MOST so we don't impose a size on either child, and use the max width of the views
        // to constrain the left and right views, and the total width of the toolbar minus the
        // width of the views to constrain the center view
        val viewWidth = Math.max(leftView.measuredWidth, rightView.measuredWidth)
        val viewSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.AT_MOST)
        if (leftView.visibility != GONE) {
            leftView.measure(viewSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    paddingTop + paddingBottom, leftView.layoutParams.height))
        }
        if (rightView.visibility != GONE) {
            rightView.measure(viewSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    paddingTop + paddingBottom, rightView.layoutParams.height))
        }
        // Both sides reserve viewWidth even if one is GONE. Example: width 360, side views 48,
        // padding 16 each, spacing 8 gives 360 - 96 - 32 - 16 = 216.
        val centerWidth = MeasureSpec.getSize(widthMeasureSpec) - viewWidth * 2 - paddingLeft -
                paddingRight - itemSpacing * 2
        val centerSpec = MeasureSpec.makeMeasureSpec(centerWidth, MeasureSpec.AT_MOST)
        if (centerView.visibility != GONE) {
            centerView.measure(centerSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    paddingTop + paddingBottom, centerView.layoutParams.height))
        }

        // The height should be the max height of the children plus padding, as long as that
        // height is greater than or equal to the suggested minimum height
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                height = Math.max(height, child.measuredHeight)
            }
        }
        height = Math.max(height, suggestedMinimumHeight) + paddingTop + paddingBottom
        // Width is the full size offered by the parent for AT_MOST and EXACTLY specs.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSizeAndState(height, heightMeasureSpec, 0))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddingTop = paddingTop
        // These are the far content edges, not sizes. With height 64, padding 4 and 4, and a 40 px
        // child: contentHeight is 60, childTop = 4 + (60 - 4 - 40) / 2 = 12, centered in the 56 px
        // content area.
        val contentHeight = bottom - top - paddingBottom
        val paddingLeft = paddingLeft
        val contentWidth = right - left - paddingRight
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childHeight = child.measuredHeight
                val childWidth = child.measuredWidth
                val childTop = paddingTop + (contentHeight - paddingTop - childHeight) / 2
                val childLeft = when (i) {
                    0 -> paddingLeft
                    1 -> paddingLeft + (contentWidth - paddingLeft - childWidth) / 2
                    2 -> contentWidth - childWidth
                    else -> throw IllegalStateException("Three children are required")
                }
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            }
        }
    }
}
