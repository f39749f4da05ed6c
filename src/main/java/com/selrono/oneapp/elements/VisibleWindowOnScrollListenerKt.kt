/*
 * Turns a RecyclerView layout manager into its first and last visible adapter positions. Staggered
 * grids report one position per span, and these are reduced to a single minimum or maximum.
 * LinearLayoutManager and its subclasses answer directly, and any other manager throws
 * IllegalArgumentException.
 */
@file:JvmName("VisibleWindowOnScrollListenerKt")

package com.selrono.oneapp.elements

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal fun getFirstVisibleIndex(layoutManager: RecyclerView.LayoutManager): Int {
    return when(layoutManager) {
        is StaggeredGridLayoutManager -> {
            // Returns one position per span, and the lowest is the first visible item. Spans
            // with no visible item report NO_POSITION and are skipped; if none remain, 0.
            layoutManager.findFirstVisibleItemPositions(null)
                .filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: 0
        }
        is LinearLayoutManager -> {
            layoutManager.findFirstVisibleItemPosition()
        }
        else -> {
            throw IllegalArgumentException("Unknown layout manager $layoutManager")
        }
    }
}

internal fun getLastVisibleIndex(layoutManager: RecyclerView.LayoutManager): Int {
    return when(layoutManager) {
        is StaggeredGridLayoutManager -> {
            // NO_POSITION is -1, so the maximum skips it unless every span reports it; spans [-1,
            // 7, 9] give 9, and an empty array gives 0.
            layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        }
        is LinearLayoutManager -> {
            layoutManager.findLastVisibleItemPosition()
        }
        else -> {
            throw IllegalArgumentException("Unknown layout manager $layoutManager")
        }
    }
}

/**
 * Pairs first with last, so it throws for the same unsupported managers.
 */
fun RecyclerView.LayoutManager.getVisibleWindow(): Pair<Int, Int> {
    return Pair(getFirstVisibleIndex(this), getLastVisibleIndex(this))
}
