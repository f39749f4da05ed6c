/*
 * Holds the screen's cloud-storage status, which starts as Loading until the view model replaces
 * it.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class CameraCloudStorageViewState(val cloudState: Async<Boolean, Throwable> = Loading) : BaseViewState
