/*
 * Form state for the add-guest screen: the typed email, a loading flag, and email validity
 * computed whenever a state is built.
 */
package com.selrono.oneapp.users.addguest

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.account.AccountValidationUtils

data class AddGuestViewState(
    val email: String = "",
    val loading: Boolean = false
) : BaseViewState {
    val emailValid = AccountValidationUtils.isEmailValid(email)
}
