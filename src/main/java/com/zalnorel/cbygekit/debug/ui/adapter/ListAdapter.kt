/*
 * Base RecyclerView adapter that keeps its items in an AsyncListDiffer. updateData submits a list,
 * and the differ diffs it against the current one using the overridable identity and content
 * checks. It then replays the result as notifyItem calls and fires onCurrentListChanged. Binding
 * reads the differ's current list, and view lifecycle events are forwarded to the ListViewHolder
 * hooks.
 */
package com.zalnorel.cbygekit.debug.ui.adapter

import android.util.Log
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapter<T : Any> : RecyclerView.Adapter<ListViewHolder<out T>>() {
    /**
     * Routes DiffUtil's checks to the overridable methods below; the change payload is always
     * false, which the payload bind overload ignores anyway.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean
            = this@ListAdapter.areItemsTheSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean
            = this@ListAdapter.areContentsTheSame(oldItem, newItem)
        override fun getChangePayload(oldItem: T, newItem: T): Any?
            = false
    }

    /**
     * Replays each operation of a finished diff as the matching RecyclerView notification, logging
     * it when logDiffResults is true.
     */
    private val updateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
            logDiffResult("onChanged - position: $position count: $count")
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
            logDiffResult("onMoved - from: $fromPosition to: $toPosition")
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
            logDiffResult("onInserted - position: $position count: $count")
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
            logDiffResult("onRemoved - position: $position count: $count")
        }
    }

    private val listUpdateListener =
        AsyncListDiffer.ListListener<T> { previousList, currentList ->
            onCurrentListChanged(previousList, currentList)
        }

    /**
     * Declared after both callbacks and the listener because Kotlin runs property initializers in
     * declaration order; placed earlier, it would receive nulls.
     */
    private val differ = AsyncListDiffer(
        updateCallback,
        AsyncDifferConfig.Builder(diffCallback).build()
    ).also { it.addListListener(listUpdateListener) }

    /**
     * Changes only when the differ commits a submitted list, so item count and binding see the
     * same list the notifications described.
     */
    protected val data: List<T> get() = differ.currentList

    /**
     * Returns before the diff finishes; AsyncListDiffer ignores a resubmission of the very same
     * list instance, so pass a new list to trigger updates.
     */
    fun updateData(data: List<T>) {
        differ.submitList(data)
    }

    protected open val logDiffResults = false

    /**
     * Default identity is equality, so an item whose fields change counts as a removal plus an
     * insertion unless a subclass compares stable keys.
     */
    open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

    final override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ListViewHolder<out T>, position: Int) {
        // The cast lets bind take T; subclasses must create holders whose item type matches the
        // item at each position.
        @Suppress("UNCHECKED_CAST")
        (holder as ListViewHolder<T>).bind(data[position])
    }

    override fun onBindViewHolder(
        holder: ListViewHolder<out T>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored; always do a full bind.
        @Suppress("UNCHECKED_CAST")
        (holder as ListViewHolder<T>).bind(data[position])
    }

    override fun onViewAttachedToWindow(holder: ListViewHolder<out T>) {
        super.onViewAttachedToWindow(holder)
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: ListViewHolder<out T>) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    override fun onViewRecycled(holder: ListViewHolder<out T>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    /**
     * RecyclerView calls this when a holder still has transient state. cancelAnimations gets a
     * chance to clear it first; if it persists, the holder is marked non-recyclable and false
     * tells RecyclerView to drop it.
     */
    override fun onFailedToRecycleView(holder: ListViewHolder<out T>): Boolean {
        holder.cancelAnimations()
        if (ViewCompat.hasTransientState(holder.itemView)) {
            Log.e(
                TAG, """
                    Failed to recycle view holder because animations were running while recycling. 
                    Override cancelAnimations() in your view holder and stop any running animations. $holder
                """.trimMargin())

            holder.setIsRecyclable(false)
            return false
        }
        return true
    }

    private fun logDiffResult(message: String) {
        if (logDiffResults) {
            Log.d(TAG, message)
        }
    }

    companion object {
        private const val TAG = "ListAdapter"
    }
}
