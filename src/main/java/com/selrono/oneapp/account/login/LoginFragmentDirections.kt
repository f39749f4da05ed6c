/*
 * Builds the NavDirections the login screen uses to move to the two-factor, account-creation,
 * forgot-password and email-validation destinations. Each companion factory wraps its parameters
 * in a private data class that pairs an action id with a Bundle, which is rebuilt on every read of
 * arguments. The forgot-password action takes no arguments, so it uses ActionOnlyNavDirections.
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
package com.selrono.oneapp.account.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class LoginFragmentDirections private constructor() {
    private data class ActionLoginToTwoFactor(val oldEmail: String? = null, val email: String, val password: String) : NavDirections {
        override val actionId = R.id.action_login_to_two_factor

        override val arguments: Bundle get() {
            val result = Bundle()
            // oldEmail may be null and is then stored under its key as a null string, unlike email
            // and password, which are never null.
            result.putString("oldEmail", this.oldEmail)
            result.putString("email", this.email)
            result.putString("password", this.password)
            return result
        }
    }

    private data class ActionLoginToCreateAccount(val initialEmail: String = "") : NavDirections {
        override val actionId = R.id.action_login_to_create_account

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("initialEmail", this.initialEmail)
            return result
        }
    }

    private data class ActionLoginToValidateEmail(val email: String, val password: String) : NavDirections {
        override val actionId = R.id.action_login_to_validate_email

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("password", this.password)
            return result
        }
    }

    companion object {
        fun actionLoginToTwoFactor(
            oldEmail: String? = null,
            email: String,
            password: String
        ): NavDirections = ActionLoginToTwoFactor(oldEmail, email, password)

        /**
         * Defaults initialEmail to an empty string, so a call with no argument still puts an
         * "initialEmail" key in the Bundle.
         */
        fun actionLoginToCreateAccount(initialEmail: String = ""): NavDirections = ActionLoginToCreateAccount(initialEmail)

        fun actionLoginToForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.action_login_to_forgot_password)

        fun actionLoginToValidateEmail(email: String, password: String): NavDirections =
                ActionLoginToValidateEmail(email, password)
    }
}
