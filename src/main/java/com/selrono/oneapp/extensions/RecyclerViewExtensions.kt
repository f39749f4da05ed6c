/*
 * Adds item decorations to a RecyclerView: a divider from a drawable, a keyline-offset divider for
 * device settings lists, and vertical or horizontal spacing between items. Each call adds one more
 * decoration on top of any already added.
 */
package com.selrono.oneapp.extensions

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.settings.DeviceSettingsItemDecoration
import com.selrono.oneapp.elements.DividerItemDecoration

/**
 * Adds a divider drawn from [drawableRes] between the items of the list.
 */
fun RecyclerView.applyDivider(drawableRes: Int = R.drawable.default_list_divider,
                              orientation: Int = RecyclerView.VERTICAL,
                              showLastItemDivider: Boolean = true) {
    addItemDecoration(DividerItemDecoration(context, orientation, showLastItemDivider).apply {
        // The !! throws a NullPointerException if the drawable lookup returns null.
        setDrawable(ContextCompat.getDrawable(context, drawableRes)!!)
    })
}

/**
 * Like [applyDivider], this adds the default list divider, offset by the list keyline
 * through [DeviceSettingsItemDecoration].
 */
fun RecyclerView.addDeviceSettingsItemDecoration() {
    val divider = ContextCompat.getDrawable(context, R.drawable.default_list_divider)!!
    val widthOffset = context.resources.getDimensionPixelSize(R.dimen.list_keyline)

    addItemDecoration(DeviceSettingsItemDecoration(divider, widthOffset))
}

/**
 * Adds spacing between items in a linear layout
 */
fun RecyclerView.addVerticalSpacingItemDecoration(spacing: Int = R.dimen.list_keyline) {
    // Stacking direction is read once, when the decoration is added, and a list without a
    // LinearLayoutManager counts as not stacked from the end.
    val stackFromEnd = (layoutManager as? LinearLayoutManager)?.stackFromEnd ?: false

    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Spacing goes above items when stacked from the end and below them otherwise; spacing
            // is a dimension resource id resolved on each call.
            if (stackFromEnd) {
                outRect.top = context.resources.getDimensionPixelSize(spacing)
            } else {
                outRect.bottom = context.resources.getDimensionPixelSize(spacing)
            }
        }
    })
}

fun RecyclerView.addHorizontalSpacingItemDecoration(spacing: Int = R.dimen.list_keyline) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Half the spacing goes on each side so that two neighbours add up to the full gap:
            // 16px gives 8 left and 8 right.
            outRect.left = context.resources.getDimensionPixelSize(spacing) / 2
            outRect.right = outRect.left
        }
    })
}
