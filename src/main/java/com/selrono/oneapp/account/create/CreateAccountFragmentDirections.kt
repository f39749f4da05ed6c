/*
 * Builds the NavDirections for the three navigation actions that leave the create-account screen,
 * each pairing an action id from R.id with a Bundle of its arguments. Callers use the companion
 * factories, because the argument classes are private. The terms-of-service action carries no
 * arguments.
 */
package com.selrono.oneapp.account.create

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class CreateAccountFragmentDirections private constructor() {
    private data class ActionCreateAccountToLogin(
        val initialEmail: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_create_account_to_login

        /**
         * A new Bundle is built on every access.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("initialEmail", this.initialEmail)
            return result
        }
    }

    private data class ActionCreateAccountToTwoFactor(
        val oldEmail: String? = null,
        val email: String,
        val password: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_create_account_to_two_factor

        override val arguments: Bundle get() {
            val result = Bundle()
            // oldEmail may be null, and the key is still written with a null value in that case.
            result.putString("oldEmail", this.oldEmail)
            result.putString("email", this.email)
            result.putString("password", this.password)
            return result
        }
    }

    companion object {
        fun actionCreateAccountToTermsOfService(): NavDirections =
            ActionOnlyNavDirections(R.id.action_create_account_to_terms_of_service)

        fun actionCreateAccountToLogin(initialEmail: String = ""): NavDirections =
            ActionCreateAccountToLogin(initialEmail)

        /**
         * email and password have no defaults, so both must be passed, while oldEmail defaults to
         * null.
         */
        fun actionCreateAccountToTwoFactor(
            oldEmail: String? = null,
            email: String,
            password: String
        ): NavDirections = ActionCreateAccountToTwoFactor(oldEmail, email, password)
    }
}
