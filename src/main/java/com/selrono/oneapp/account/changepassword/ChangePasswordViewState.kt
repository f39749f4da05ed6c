/*
 * Immutable form state in which both validity flags are computed from the password fields on
 * construction, so every copy re-evaluates them.
 */
package com.selrono.oneapp.account.changepassword

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.account.AccountValidationUtils

data class ChangePasswordViewState(
    val currentPassword: String = "",
    val newPassword: String = "",
    val loading: Boolean = false
): BaseViewState {
    val currentPasswordValid = AccountValidationUtils.isPasswordValid(currentPassword)
    val newPasswordValid = AccountValidationUtils.isPasswordValid(newPassword)
}
