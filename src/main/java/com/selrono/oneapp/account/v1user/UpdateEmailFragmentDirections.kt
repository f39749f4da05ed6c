/*
 * Builds the navigation directions that leave the update-email screen, either to two-factor
 * verification or to login. Each companion function wraps its arguments in a private data class,
 * whose arguments getter packs them into a Bundle under fixed keys for the action named by
 * actionId.
 */
package com.selrono.oneapp.account.v1user

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class UpdateEmailFragmentDirections private constructor() {
  companion object {
    fun actionUpdateEmailToTwoFactor(
      oldEmail: String? = null,
      email: String,
      password: String,
    ): NavDirections = ActionUpdateEmailToTwoFactor(oldEmail, email, password)

    /**
     * skipToLoginEnterAnim has no default, so a caller who relies on the defaults of the first two
     * parameters must pass it by name.
     */
    fun actionUpdateEmailToLogin(initialEmail: String = "", skipToLogin: Boolean = true,
        skipToLoginEnterAnim: Int): NavDirections = ActionUpdateEmailToLogin(initialEmail, skipToLogin,
        skipToLoginEnterAnim)
  }

  private data class ActionUpdateEmailToTwoFactor(
    val oldEmail: String?,
    val email: String,
    val password: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_update_email_to_two_factor

    /**
     * A new Bundle is built on each read, and a null oldEmail is stored as a null string under its
     * key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("oldEmail", this.oldEmail)
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  private data class ActionUpdateEmailToLogin(
    val initialEmail: String,
    val skipToLogin: Boolean,
    val skipToLoginEnterAnim: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_update_email_to_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialEmail", this.initialEmail)
        result.putBoolean("skipToLogin", this.skipToLogin)
        result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
        return result
      }
  }
}
