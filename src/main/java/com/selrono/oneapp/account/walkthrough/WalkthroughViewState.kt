/*
 * Demo mode state for the walkthrough screen, which stays Loading until the first result.
 */
package com.selrono.oneapp.account.walkthrough

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class WalkthroughViewState(
    val demo: Async<Boolean, Throwable> = Loading
): BaseViewState
