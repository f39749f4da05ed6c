/*
 * View holder that shows a fixed view and ignores bound items.
 */
package com.selrono.oneapp.elements

import android.view.View

class StaticViewHolder<T>(itemView: View) : ListViewHolder<T>(itemView) {
    override fun onBind(item: T) { /* no-op */ }
}
