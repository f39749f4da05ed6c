/*
 * Writes diagnostics to a caller-chosen Uri on the view model's coroutine scope, setting the
 * capturing flag in view state before the capture and clearing it after.
 */
package com.selrono.oneapp.system

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.logging.DiagnosticCaptureHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SystemInformationViewModel @Inject constructor(
    private val diagnosticCaptureHelper: DiagnosticCaptureHelper
): BaseViewModel<SystemInformationViewState, Unit>(SystemInformationViewState()) {

    private var captureJob: Job? = null

    fun saveDiagnostics(target: Uri) {
        // A request made while an earlier capture is still active is ignored, so only one capture
        // runs at a time.
        if(captureJob?.isActive == true) return

        captureJob = viewModelScope.launch {
            setState { copy(capturing = true) }
            diagnosticCaptureHelper.capture(target)
            setState { copy(capturing = false) }
        }
    }

}
