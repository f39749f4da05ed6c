/*
 * Immutable view state holding an async name that starts as Loading, plus an uploading flag.
 */
package com.selrono.oneapp.trueimage

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class TrueImageUpdateViewState(
    val name: Async<String?, Throwable> = Loading,
    val uploading: Boolean = false
) : BaseViewState
