/*
 * Each invocation asks the launcher to request WRITE_EXTERNAL_STORAGE; the result arrives through
 * the launcher's registered callback.
 */
package com.selrono.oneapp.camera

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

internal class StoragePermissionRequest(
    private val launcher: ActivityResultLauncher<String>
) : () -> Unit {

    override fun invoke() {
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
