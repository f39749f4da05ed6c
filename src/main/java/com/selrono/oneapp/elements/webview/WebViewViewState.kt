/*
 * Screen state: whether a download is running, and the file URL, which stays null until one is
 * set.
 */
package com.selrono.oneapp.elements.webview

import com.selrono.oneapp.BaseViewState

data class WebViewViewState(val downloading : Boolean = false, val fileUrl : String? = null) : BaseViewState
