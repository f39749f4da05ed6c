/*
 * Holds the loading and resend flags and the code typed so far.
 */
package com.selrono.oneapp.account.twofactor

import com.selrono.oneapp.BaseViewState

data class TwoFactorViewState(
    val loading: Boolean = false,
    val code: String = "",
    val resendDisabled: Boolean = false
) : BaseViewState {
    /**
     * Computed once per instance, so each copy recomputes it. For example, "12345" gives false and
     * "123456" gives true.
     */
    val codeLengthValid = (code.length == 6)
}
