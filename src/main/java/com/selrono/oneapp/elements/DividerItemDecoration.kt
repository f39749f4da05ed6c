/*
 * Reserves room after each qualifying list item in getItemOffsets and paints the divider into that
 * room in onDraw. Both methods use hasDivider, so the reserved space and the drawing always agree.
 * A null drawable turns both off. A drawable passed to setDrawable is used from the next layout
 * and draw onwards.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [setDrawable]'s drawable after each item of a list laid out in [orientation]
 * (RecyclerView.VERTICAL or HORIZONTAL); with [showLastItemDivider] false the last item gets none.
 */
class DividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val showLastItemDivider: Boolean
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_bright)
    private val bounds = Rect()

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    /**
     * Returns false for views that have no adapter position. Example: with 5 items and
     * showLastItemDivider false, positions 0 to 3 qualify and position 4 does not.
     */
    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (showLastItemDivider || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider
        if (drawable == null || !hasDivider(parent, view)) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        c.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // These bounds include item decorations and margins, so their bottom or right edge is
            // the far side of the space reserved in getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the divider moving with an item that is being
                // animated.
                val bottom = bounds.bottom + Math.round(child.translationY)
                drawable.setBounds(parent.paddingLeft, bottom - drawable.intrinsicHeight, parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + Math.round(child.translationX)
                drawable.setBounds(right - drawable.intrinsicWidth, parent.paddingTop, right, parent.height - parent.paddingBottom)
            }
            drawable.draw(c)
        }
        c.restore()
    }
}
