/*
 * Wraps FragmentCameraLiveViewBinding.bind so that an already inflated view can be bound wherever
 * a function is expected.
 */
package com.selrono.oneapp.camera

import android.view.View
import com.selrono.oneapp.databinding.FragmentCameraLiveViewBinding

private object BindCameraLiveViewBinding : (@ParameterName("view") View) -> FragmentCameraLiveViewBinding {
    override fun invoke(view: View) = FragmentCameraLiveViewBinding.bind(view)
}
