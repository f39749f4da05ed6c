/*
 * Adapts a list of items to RecyclerView holders through an AsyncListDiffer. updateData submits a
 * new list, and the differ compares it with the overridable areItemsTheSame and
 * areContentsTheSame. The differ reports changes to updateCallback, which notifies the adapter and
 * can log each change. The committed list backs the item count and binding, and RecyclerView's
 * holder lifecycle events are forwarded to the ListViewHolder hooks.
 */
package com.selrono.oneapp.elements

import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * [ListAdapter] is a very basic drop in replacement for [androidx.recyclerview.widget.ListAdapter] using [ListViewHolder].
 *
 * If you need more control and functionality, use the actual [androidx.recyclerview.widget.ListAdapter]. This class is
 * just meant to be a very basic list adapter that makes basic list composition easy.
 */
abstract class ListAdapter<T : Any>: RecyclerView.Adapter<ListViewHolder<out T>>() {

    /**
     * Reflects the list the differ last committed, so while a submitted list is still being diffed
     * this returns the previous one.
     */
    protected val data get(): List<T> = differ.currentList
    private val differ: AsyncListDiffer<T>
    private var logDiffResultsEnabled = false
    /**
     * Subclasses override this to turn on the Timber debug lines in logDiffResult; by default it
     * reads the private flag.
     */
    protected open val logDiffResults: Boolean
        get() = logDiffResultsEnabled

    private val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return this@ListAdapter.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return this@ListAdapter.areContentsTheSame(oldItem, newItem)
        }

        // Every changed item gets the payload false, which reaches notifyItemRangeChanged; the
        // payload bind overload then rebinds the whole item anyway.
        override fun getChangePayload(oldItem: T, newItem: T): Any? {
            return false
        }
    }

    // Replace ListUpdateCallback to log diff results.
    private val updateCallback = object : ListUpdateCallback {
        // Each callback notifies the adapter before logging, passing the differ's positions and
        // counts through unchanged.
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

    /**
     * Forwards every committed list swap to onCurrentListChanged with the old and new lists.
     */
    private val listUpdateListener = AsyncListDiffer.ListListener<T> { previousList, currentList ->
        onCurrentListChanged(previousList, currentList)
    }

    /**
     * Placed after the callback properties because Kotlin initializes in declaration order; run
     * earlier, it would hand the differ null callbacks.
     */
    init {
        differ = AsyncListDiffer(updateCallback, AsyncDifferConfig.Builder(diffCallback).build())
        differ.addListListener(listUpdateListener)
    }

    fun updateData(data: List<T>) = differ.submitList(data)

    /**
     * The callback fires after the diff is committed and is skipped if the owner was destroyed by
     * then.
     */
    fun updateData(data: List<T>, lifecycleOwner: LifecycleOwner, callback: () -> Unit) = differ.submitList(data) {
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) callback()
    }

    @CallSuper
    final override fun getItemCount(): Int = data.size

    /**
     * The cast lets bind take a T, since the holder's type argument is out-projected.
     */
    @CallSuper
    override fun onBindViewHolder(holder: ListViewHolder<out T>, position: Int) {
        (holder as ListViewHolder<T>).bind(data[position])
    }

    @CallSuper
    override fun onBindViewHolder(holder: ListViewHolder<out T>, position: Int, payloads: List<Any>) {
        (holder as ListViewHolder<T>).bind(data[position])
    }

    @CallSuper
    override fun onViewAttachedToWindow(holder: ListViewHolder<out T>) {
        super.onViewAttachedToWindow(holder)
        holder.attach()
    }

    @CallSuper
    override fun onViewDetachedFromWindow(holder: ListViewHolder<out T>) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    @CallSuper
    override fun onViewRecycled(holder: ListViewHolder<out T>) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    /**
     * Gives the holder a chance to stop animations. If the view still has transient state, the
     * holder is marked non-recyclable and false tells RecyclerView to drop it; otherwise true lets
     * it be reused.
     */
    @CallSuper
    override fun onFailedToRecycleView(holder: ListViewHolder<out T>): Boolean {
        holder.cancelAnimations()
        return if (ViewCompat.hasTransientState(holder.itemView)) {
            Timber.e("""
                    Failed to recycle view holder because animations were running while recycling. 
                    Override cancelAnimations() in your view holder and stop any running animations. $holder
                """.trimMargin()
            )
            holder.setIsRecyclable(false)
            false
        } else {
            true
        }
    }

    /**
     * Both default to equality, so an item whose content changed counts as a different item and
     * shows as a remove plus an insert. Override areItemsTheSame with an id check to get change
     * and move events instead.
     */
    open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

    private fun logDiffResult(message: String) {
        if (logDiffResults) {
            Timber.d(message)
        }
    }
}
