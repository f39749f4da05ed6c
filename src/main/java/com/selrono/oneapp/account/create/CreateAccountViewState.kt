/*
 * Holds the create-account form's fields and computes the validity flags once, when each instance
 * is built, so every copy made for an edited field recomputes them. create builds a state from a
 * saved Bundle, or a blank one when none is given, reading back what saveState writes.
 */
package com.selrono.oneapp.account.create

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.account.AccountValidationUtils

data class CreateAccountViewState(
        val name: String = "",
        val email: String = "",
        val confirmEmail: String = "",
        val password: String = "",
        val termsAccepted: Boolean = false,
        val loading: Boolean = false
): BaseViewState {

    val emailValid = AccountValidationUtils.isEmailValid(email)
    /**
     * Matching text alone is not enough: if the email itself is invalid, this is false even when
     * both fields match.
     */
    val confirmEmailValid = emailValid && confirmEmail == email
    val nameValid = AccountValidationUtils.isNameValid(name)
    val passwordValid = AccountValidationUtils.isPasswordValid(password)
    val formValid = emailValid && confirmEmailValid && nameValid && passwordValid

    /**
     * While loading is true the button stays disabled, whatever the form holds.
     */
    val createAccountButtonEnabled = !loading && termsAccepted && formValid

    // Only the terms acceptance survives a state restore; the form fields start empty again.
    override fun saveState(): Bundle = bundleOf(TERMS_ACCEPTED_KEY to termsAccepted)

    companion object {
        private const val TERMS_ACCEPTED_KEY = "terms_accepted"

        fun create(savedState: Bundle?): CreateAccountViewState = when {
            savedState != null -> restore(savedState)
            else -> CreateAccountViewState()
        }

        private fun restore(savedState: Bundle): CreateAccountViewState {
            // A Bundle without this key restores with terms not accepted.
            val termsAccepted = savedState.getBoolean(TERMS_ACCEPTED_KEY, false)
            return CreateAccountViewState(termsAccepted = termsAccepted)
        }
    }
}
