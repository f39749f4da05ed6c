/*
 * Builds the navigation actions that leave the edit-user screen; callers reach them only through
 * the companion factories, because the class and its holders are private. Each holder pairs a
 * fixed action id with a new Bundle that is built again on every read of arguments.
 */
package com.selrono.oneapp.users.edit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class EditUserFragmentDirections private constructor() {
  private data class ActionEditUserToEditUserFullName(
    val currentUserFullName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_user_to_edit_user_full_name

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("currentUserFullName", this.currentUserFullName)
      return result
    }
  }

  private data class ActionEditUserToLogin(
    val skipToLogin: Boolean = true,
    val skipToLoginEnterAnim: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_user_to_login

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("skipToLogin", this.skipToLogin)
      result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
      return result
    }
  }

  companion object {
    /**
     * No arguments are passed, so ActionOnlyNavDirections is used instead of a private holder.
     */
    fun actionEditUserToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_user_to_change_password)

    fun actionEditUserToEditUserFullName(currentUserFullName: String): NavDirections =
        ActionEditUserToEditUserFullName(currentUserFullName)

    /**
     * skipToLoginEnterAnim has no default, so a caller that omits skipToLogin must name it, as in
     * actionEditUserToLogin(skipToLoginEnterAnim = anim).
     */
    fun actionEditUserToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int): NavDirections =
        ActionEditUserToLogin(skipToLogin, skipToLoginEnterAnim)
  }
}
