/*
 * Holds the forgot-password screen's email and loading flag, with emailValid derived from the
 * email.
 */
package com.selrono.oneapp.account.forgot

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.account.AccountValidationUtils

data class ForgotPasswordViewState(
    val email: String = "",
    val loading: Boolean = false
) : BaseViewState {
    val emailValid: Boolean = AccountValidationUtils.isEmailValid(email)
}
