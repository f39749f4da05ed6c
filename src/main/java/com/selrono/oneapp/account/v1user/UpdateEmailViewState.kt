/*
 * Holds the update-email form and derives its flags once at construction: confirmation counts only
 * when the new address is valid and matches exactly, and loading disables the button.
 */
package com.selrono.oneapp.account.v1user

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.account.AccountValidationUtils

data class UpdateEmailViewState(
	val newEmail: String = "",
	val confirmEmail: String = "",
	val loading: Boolean = false
) : BaseViewState {
	val emailValid = AccountValidationUtils.isEmailValid(newEmail)
	val confirmEmailValid = emailValid && confirmEmail == newEmail
	val updateEmailButtonEnabled = !loading && emailValid && confirmEmailValid
}
