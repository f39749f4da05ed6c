/*
 * Adds side padding and full-width dividers to a vertical settings list, based on marker types of
 * each row's bound item. getItemOffsets gives NeedsPadding items left and right insets. It
 * reserves the divider's height below any NeedDividerBetween item whose next row also holds one.
 * onDraw repeats the same check and paints the drawable into that reserved strip.
 */
package com.selrono.oneapp.devices.settings

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.elements.ListViewHolder
import kotlin.math.roundToInt

class DeviceSettingsItemDecoration(
    private val drawable: Drawable,
    private val sidePadding: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Reused for every child on each draw rather than allocated per row.
     */
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        drawVertical(c, parent)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider spans only the content area and is clipped to it;
        // otherwise it runs the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val viewHolder = getViewHolder(child, parent)
                if (needsDivider(viewHolder, parent)) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Adding translationY keeps the divider attached to a row that is being
                    // animated. Example: bounds.bottom 480 with intrinsicHeight 2 paints from 478
                    // to 480.
                    val bottom = bounds.bottom + child.translationY.roundToInt()
                    val top = bottom - drawable.intrinsicHeight
                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(canvas)
                }
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = getViewHolder(view, parent)

        if (needsPadding(viewHolder)) {
            outRect.left = sidePadding
            outRect.right = sidePadding
        }

        if (needsDivider(viewHolder, parent)) {
            // Reserves exactly the strip that drawVertical paints into, so the divider does not
            // overlap the row's content.
            outRect.bottom = drawable.intrinsicHeight
        }
    }

    private fun needsPadding(holder: ListViewHolder<*>): Boolean {
        return holder.boundItem is NeedsPadding
    }

    /**
     * Both this row and the next must hold NeedDividerBetween, so the last row of such a run gets
     * no divider.
     */
    private fun needsDivider(holder: ListViewHolder<*>, parent: RecyclerView): Boolean {
        return if (holder.boundItem is NeedDividerBetween) {
            val nextHolder = getNextViewHolder(holder, parent)
            nextHolder?.boundItem is NeedDividerBetween
        } else {
            false
        }
    }

    /**
     * Every holder in the list must be a ListViewHolder, or the cast throws.
     */
    private fun getViewHolder(view: View, parent: RecyclerView): ListViewHolder<*> {
        return parent.getChildViewHolder(view) as ListViewHolder<*>
    }

    private fun getNextViewHolder(viewHolder: RecyclerView.ViewHolder, parent: RecyclerView): ListViewHolder<*>? {
        // Without an adapter position, or when the next row has no holder found, the result is
        // null and no divider is drawn.
        return if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
            parent.findViewHolderForAdapterPosition(viewHolder.adapterPosition + 1) as? ListViewHolder<*>
        } else {
            null
        }
    }
}
