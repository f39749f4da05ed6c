package com.selrono.oneapp.elements

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * [ListViewHolder] is a basic view holder, similar to [RecyclerView.ViewHolder],
 * with some additional helpful events.
 *
 * Features:
 * - The view holder stores the last item bound to it
 * - The view holder provides attach and detach callbacks tied into [RecyclerView] lifecycle
 * - The view holder also allows for cancelling view animations (if set)
 * - The view holder hooks into the recycle life cycle
 */
abstract class ListViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var boundItem: T? = null
        private set

    /**
     * boundItem is set only after onBind returns, so during onBind it still holds the previous
     * item, or null on the first bind.
     */
    internal fun bind(item: T) {
        onBind(item)
        boundItem = item
    }

    internal fun attach() = onStart()
    internal fun detach() = onStop()
    internal fun recycle() = onRecycle()

    /**
     * ListAdapter calls this when recycling fails. If itemView still has transient state
     * afterwards, the holder is discarded.
     */
    @CallSuper open fun cancelAnimations() {}

    protected abstract fun onBind(item: T)
    protected open fun onStart() {}
    protected open fun onStop() {}
    protected open fun onRecycle() {}
}
