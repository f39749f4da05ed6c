/*
 * Builds the navigation actions that lead away from the two-factor screen. The home and
 * location-selection actions carry no arguments. The location-setup and login actions wrap their
 * values in private NavDirections classes, which expose them as a Bundle under fixed keys.
 */
package com.selrono.oneapp.account.twofactor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class TwoFactorFragmentDirections private constructor() {
  companion object {

    fun actionTwoFactorToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_two_factor_to_home)

    fun actionTwoFactorToLocationSetup(showLogout: Boolean = true): NavDirections = ActionTwoFactorToLocationSetup(showLogout)

    fun actionTwoFactorToLocationSelection(): NavDirections = ActionOnlyNavDirections(R.id.action_two_factor_to_location_selection)

    /**
     * skipToLoginEnterAnim has no default, so every caller must pass it, even though skipToLogin
     * defaults to true.
     */
    fun actionTwoFactorToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int): NavDirections = ActionTwoFactorToLogin(skipToLogin, skipToLoginEnterAnim)
  }

  private data class ActionTwoFactorToLocationSetup(
    val showLogout: Boolean = true
  ) : NavDirections {
    /**
     * A new Bundle is built on each read of arguments, from the current field values.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("showLogout", this.showLogout)
        return result
    }

    override val actionId: Int = R.id.action_two_factor_to_location_setup
  }
  
  private data class ActionTwoFactorToLogin(
    val skipToLogin: Boolean = true,
    val skipToLoginEnterAnim: Int
  ) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("skipToLogin", this.skipToLogin)
        result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
        return result
    }

    override val actionId: Int = R.id.action_two_factor_to_login
  }
}
