package com.selrono.oneapp.camera

import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.elements.getVisibleWindow

internal class ClipsScrollListener(
    private val recycler: RecyclerView,
    private val clipsAdapter: ClipHistoryAdapter,
    private val fragment: CameraLiveViewFragment
) : RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll event, so it may request pages repeatedly near the end.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Null layout manager or -1 counts as no visible item and skips loading.
        val lastVisibleItem = recycler.layoutManager?.let { getVisibleWindow(it) }?.second
        val itemCount = clipsAdapter.itemCount

        // Request the next page once the last visible clip is within 20 items of the end
        if ((lastVisibleItem != null && lastVisibleItem != -1) && itemCount - lastVisibleItem < 20) {
            fragment.viewModel.loadNextClipsPage()
        }
    }
}
