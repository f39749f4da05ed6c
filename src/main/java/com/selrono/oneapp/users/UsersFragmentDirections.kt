/*
 * Builds navigation directions away from the users screen. The add-guest and manage-profile
 * actions carry no arguments. The edit-location-user action wraps an admin flag and a selected
 * user id in a private data class that supplies both the action id and its argument Bundle.
 */
package com.selrono.oneapp.users

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class UsersFragmentDirections private constructor() {
  companion object {
    fun actionUsersToAddGuest(): NavDirections = ActionOnlyNavDirections(R.id.action_users_to_add_guest)

    fun actionUsersToManageProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_users_to_manage_profile)

    fun actionUsersToEditLocationUser(currentUserIsAdmin: Boolean,
        selectedLocationUserId: String): NavDirections =
        ActionUsersToEditLocationUser(currentUserIsAdmin, selectedLocationUserId)
  }

  private data class ActionUsersToEditLocationUser(
    val currentUserIsAdmin: Boolean,
    val selectedLocationUserId: String
  ) : NavDirections {
    /**
     * A new Bundle is built on every access, so changes made to one returned Bundle never carry
     * into later reads of the arguments.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putBoolean("currentUserIsAdmin", this.currentUserIsAdmin)
      bundle.putString("selectedLocationUserId", this.selectedLocationUserId)
      return bundle
    }

    override val actionId: Int = R.id.action_users_to_edit_location_user
  }
}
