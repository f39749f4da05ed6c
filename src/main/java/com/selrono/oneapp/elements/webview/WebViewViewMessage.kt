/*
 * One-shot download outcomes that the web view view model sends to its screen.
 */
package com.selrono.oneapp.elements.webview

sealed class WebViewViewMessage {
    class DownloadSuccessful(val path: String) : WebViewViewMessage()
    object DownloadFailed : WebViewViewMessage()
}
