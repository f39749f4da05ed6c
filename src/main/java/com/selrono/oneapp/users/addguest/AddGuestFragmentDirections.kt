/*
 * Builds the navigation action to the add-guest success destination. It carries the invited email
 * as the "email" argument.
 */
package com.selrono.oneapp.users.addguest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class AddGuestFragmentDirections private constructor() {
  private data class ActionAddGuestToSuccess(
    val email: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_add_guest_to_success

    /**
     * A fresh Bundle is built on each read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun actionAddGuestToSuccess(email: String): NavDirections =
        ActionAddGuestToSuccess(email)
  }
}
