/*
 * Builds the navigation action from the customize screen to the home photo editor. The companion
 * factory returns a NavDirections whose bundle carries locationId and isInitialSetup, with
 * isInitialSetup true unless a caller passes false.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class CustomizeLocationFragmentDirections private constructor() {
    private data class ActionCustomizeLocationToEditHomePhoto(
        val locationId: String,
        val isInitialSetup: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_customize_location_to_edit_home_photo

        /**
         * A new bundle is built on every read, so it always holds the current values of the data
         * class.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("locationId", this.locationId)
            result.putBoolean("isInitialSetup", this.isInitialSetup)
            return result
        }
    }

    companion object {
        fun actionCustomizeLocationToEditHomePhoto(
            locationId: String,
            isInitialSetup: Boolean = true
        ): NavDirections = ActionCustomizeLocationToEditHomePhoto(locationId, isInitialSetup)
    }
}
