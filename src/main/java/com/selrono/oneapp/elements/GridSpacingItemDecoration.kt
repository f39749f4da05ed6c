package com.selrono.oneapp.elements

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same gap between the cells of a grid, and none at its outer edges.
 */
class GridSpacingItemDecoration(context: Context, @DimenRes spacingRes: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager as? GridLayoutManager
        val spanCount = manager?.spanCount ?: 1
        val lookup = manager?.spanSizeLookup
        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val groupIndex = lookup?.getSpanGroupIndex(position, spanCount) ?: position

        // Each cell takes its share of the gaps between columns, so all columns stay equally wide.
        outRect.left = spanIndex * spacing / spanCount
        outRect.right = spacing - (spanIndex + spanSize) * spacing / spanCount
        outRect.top = if (groupIndex > 0) spacing else 0
    }
}
