package com.selrono.oneapp.account

import android.util.Patterns

/**
 * The form checks the account screens share: an email must look like an address; a password and
 * a name must not be blank.
 */
object AccountValidationUtils {
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isPasswordValid(password: String): Boolean = password.isNotBlank()

    fun isNameValid(name: String): Boolean = name.isNotBlank()
}
