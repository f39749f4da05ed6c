/*
 * Item holder whose bind, attach, detach and recycle hooks are driven by ListAdapter. bind records
 * the item in boundItem only after onBind returns, so inside onBind boundItem still holds the
 * previous item, or null.
 */
package com.zalnorel.cbygekit.debug.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ListViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var boundItem: T? = null
        private set

    protected abstract fun onBind(item: T)

    protected open fun onStart() {}

    protected open fun onStop() {}

    protected open fun onRecycle() {}

    internal fun bind(item: T) {
        onBind(item)
        boundItem = item
    }

    internal fun attach() {
        onStart()
    }

    internal fun detach() {
        onStop()
    }

    internal fun recycle() {
        onRecycle()
    }

    open fun cancelAnimations() {}
}
