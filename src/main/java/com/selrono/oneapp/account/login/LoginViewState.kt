/*
 * Holds the login form's input and loading flag, with validity flags derived from the input.
 */
package com.selrono.oneapp.account.login

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.account.AccountValidationUtils

data class LoginViewState(
    val email: String = "",
    val password: String = "",
    val loading: Boolean = false
) : BaseViewState {
    /**
     * Computed at construction, so each copy recomputes them from its own email and password.
     */
    val emailValid = AccountValidationUtils.isEmailValid(email)
    val passwordValid = AccountValidationUtils.isPasswordValid(password)
    val formValid = emailValid && passwordValid
}
