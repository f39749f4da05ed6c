/*
 * Builds the walkthrough screen's navigation actions to account creation or login. Each action
 * carries an email string that defaults to empty and is put into a Bundle under the key
 * initialEmail whenever its arguments are read.
 */
package com.selrono.oneapp.account.walkthrough

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

/**
 * The private constructor leaves the companion functions as the only entry points, and they expose
 * just the NavDirections interface.
 */
class WalkthroughFragmentDirections private constructor() {
  private data class ActionWalkthroughToCreateAccount(
    val initialEmail: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_walkthrough_to_create_account

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned Bundle does not affect
        // later navigations.
        val result = Bundle()
        result.putString("initialEmail", this.initialEmail)
        return result
      }
  }

  private data class ActionWalkthroughToLogin(
    val initialEmail: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_walkthrough_to_login

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialEmail", this.initialEmail)
        return result
      }
  }

  companion object {
    /**
     * @param initialEmail Default: ""
     */
    fun actionWalkthroughToCreateAccount(initialEmail: String = ""): NavDirections =
        ActionWalkthroughToCreateAccount(initialEmail)

    /**
     * @param initialEmail Default: ""
     */
    fun actionWalkthroughToLogin(initialEmail: String = ""): NavDirections =
        ActionWalkthroughToLogin(initialEmail)
  }
}
