/*
 * Builds the navigation actions that leave the validate-email screen. Each private data class
 * pairs a fixed action id with a Bundle of its arguments. The companion factories are the only way
 * to create them and return them typed as NavDirections. The Bundle is built fresh on every read
 * of arguments, with keys that match the parameter names.
 */
package com.selrono.oneapp.account.v1user

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

/**
 * The private constructor blocks instances; callers use only the companion factories.
 */
class ValidateEmailFragmentDirections private constructor() {
  private data class ActionValidateEmailToTwoFactor(
    val oldEmail: String? = null,
    val email: String,
    val password: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_validate_email_to_two_factor

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null oldEmail is still written, as a null string entry under its key.
        result.putString("oldEmail", this.oldEmail)
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  private data class ActionValidateEmailToUpdateEmail(
    val email: String,
    val password: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_validate_email_to_update_email

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  private data class ActionValidateEmailToLogin(
    val skipToLogin: Boolean = true,
    val skipToLoginEnterAnim: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_validate_email_to_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Always writes the flag, so the receiver gets true unless a caller passes false.
        result.putBoolean("skipToLogin", this.skipToLogin)
        result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
        return result
      }
  }

  companion object {
    fun actionValidateEmailToTwoFactor(
      oldEmail: String? = null,
      email: String,
      password: String
    ): NavDirections = ActionValidateEmailToTwoFactor(oldEmail, email, password)

    fun actionValidateEmailToUpdateEmail(email: String, password: String): NavDirections =
        ActionValidateEmailToUpdateEmail(email, password)

    fun actionValidateEmailToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int):
        NavDirections = ActionValidateEmailToLogin(skipToLogin, skipToLoginEnterAnim)
  }
}
