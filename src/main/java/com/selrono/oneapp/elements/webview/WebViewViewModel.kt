/*
 * Keeps the last file URL given to updateFileUrl in state. saveFile later downloads that URL to a
 * chosen path through the use case and reports success or failure as a one-shot message.
 * updateFileUrl must run first, or saveFile does nothing.
 */
package com.selrono.oneapp.elements.webview

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.file.FileDownloadUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class WebViewViewModel @Inject constructor(
    private val fileDownloadUseCase: FileDownloadUseCase,
) : BaseViewModel<WebViewViewState, WebViewViewMessage>(WebViewViewState()) {

    fun updateFileUrl(url: String) {
        updateState {
            it.copy(fileUrl = url)
        }
    }

    fun saveFile(outputPath: String) {
        with(state.value) {
            // Copying the value into a local val lets the null check smart-cast it for use inside
            // the coroutine.
            val fileUrl = fileUrl
            // Ignore the request while a download is running or no file is known yet
            if (downloading || fileUrl == null) {
                return
            }
            viewModelScope.launch {
                // The flag is set before the download starts, so a later saveFile returns early
                // until this download ends.
                setState { it.copy(downloading = true) }
                fileDownloadUseCase.invoke(
                    FileDownloadUseCase.Params(fileUrl, outputPath)
                ).onSuccess {
                    sendMessage(WebViewViewMessage.DownloadSuccessful(outputPath))
                }.onFailure {
                    Timber.e(it, "Failed to download $fileUrl")
                    sendMessage(WebViewViewMessage.DownloadFailed)
                }
                // The flag is cleared after either outcome, so a failed download can be retried.
                setState { it.copy(downloading = false) }
            }
        }
    }
}
