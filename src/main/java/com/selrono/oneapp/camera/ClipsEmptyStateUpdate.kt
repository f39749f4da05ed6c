package com.selrono.oneapp.camera

import androidx.core.view.isVisible
import com.selrono.oneapp.Async
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.clips.Clip

internal suspend fun updateClipsAndEmptyState(
    clips: Async<List<Clip>, Throwable>,
    clipsAdapter: ClipHistoryAdapter,
    cameraLiveViewFragment: CameraLiveViewFragment
) {
    // Any state but Success hands the adapter an empty list, so no previous clips stay listed.
    val data = if (clips is Success) clips.value else listOf()
    clipsAdapter.updateData(data)

    // The empty-result card is shown for a Fail or an empty Success, hidden otherwise.
    val emptyFilterResult = cameraLiveViewFragment.binding.emptyFilterResult
    emptyFilterResult?.isVisible = clips is Fail || (clips is Success && clips.value.isEmpty())
}
