package com.selrono.oneapp.elements

import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.common.extensions.throttleLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * An extension of the [RecyclerView.OnScrollListener] class that allows detection and handling
 * of the 'visible window' of a [RecyclerView] - between the indexes of the first and last views
 * being shown by the [RecyclerView].
 *
 * The visible window is to be used, for example, instruct adapters to lazy load view elements
 * which may be offscreen or with state that needs to be refreshed ahead of view elements
 * scrolling into view.
 *
 * Note:
 *    This has been prebuilt to support stacked / staggered items with [StaggeredGridLayoutManager]
 *    as well as linear items with [LinearLayoutManager].
 *
 * @param[scope] [CoroutineScope] where to launch the collection of [ScrollEvent] changes; use, for
 * example, `lifecycleScope` or `viewModelScope`. In the case of a fragment, it is important to use
 * the view's lifecycleScope and not that of the fragment itself.
 *
 * @param[interval] interval on which to emit dropping extra events and emitting the absolute latest
 * event from the [RecyclerView]. for example, an interval of 250 will drop any events occuring
 * within the 250 milliseconds of a previous event. Therefore at the end of the 250ms
 * a single new absolute latest scrolled event will be emitted.
 *
 * @param[listener] simple lambda nested listener that passes the first and last indexes of the
 * visible window of [RecyclerView], examples may include instructing lazy load view holder elements
 * to load initial states ahead of time.
 *
 * Example:
 *
 *    // create the listener object, and supply a callback (from within an activity or fragment),
 *    // where the first and last indexes of visible items can be instructed to lazy load.
 *
 *    val visibleWindowOnScrollListener = VisibleWindowOnScrollListener(lifecycleScope) { first, last ->
 *       // instructed visible items to be lazy loaded
 *    }
 *
 *    // setup and add the listener to your RecyclerView object
 *    visible_window_recyclerview.apply {
 *       addOnScrollListener(visibleWindowOnScrollListener)
 *    }
 *
 * */
class VisibleWindowOnScrollListener(scope: CoroutineScope,
                                    interval: Long = 250,
                                    private val listener: (firstVisibleIndex: Int,
                                                           lastVisibleIndex: Int) -> Unit): RecyclerView.OnScrollListener() {

    /**
     * Starts empty so nothing reaches the listener before the first scroll. It holds only the
     * newest event, and every event is emitted, even one equal to the previous one.
     */
    private val scrollEventFlow = MutableSharedFlow<ScrollEvent?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    internal data class ScrollEvent(val recyclerView: RecyclerView, val dx: Int, val dy: Int)

    init {
        // Collection starts at construction and lasts until scope is cancelled. After that,
        // scrolls still update the flow but listener is never called.
        scope.launch {
            scrollEventFlow
                .filterNotNull()
                // overloaded version of the drop, to drop all events inbetween interval and emit the current
                .throttleLatest(interval)
                // helper to get the visible window of RecyclerView views
                .map {
                    // A RecyclerView with no layout manager yields VisibleWindow(-1, -1) rather
                    // than failing.
                    val layoutManager = it.recyclerView.layoutManager
                    layoutManager?.let {
                        // A layout manager that is neither staggered nor linear throws here, which
                        // ends this collection, so no later scroll reaches listener.
                        VisibleWindow(getFirstVisibleIndex(layoutManager), getLastVisibleIndex(layoutManager))
                    } ?: VisibleWindow(-1, -1)
                }
                .collect {
                    // apply assigned listener callback with first and last indexes
                    listener(it.firstVisibleIndex, it.lastVisibleIndex)
                }
        }
    }

    internal data class VisibleWindow(val firstVisibleIndex: Int, val lastVisibleIndex: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        /**
         * Runs on every scroll frame and only overwrites the latest value, so the throttled
         * collector does the work.
         */
        scrollEventFlow.tryEmit(ScrollEvent(recyclerView, dx, dy))
    }
}
