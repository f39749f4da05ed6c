/*
 * Builds the navigation directions for the two actions that leave the location-name screen.
 * Callers use the companion factories, which return private data classes implementing
 * NavDirections. Each one pairs a fixed action id with a fresh Bundle of its arguments, built on
 * every read.
 */
package com.selrono.oneapp.location.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class LocationNameFragmentDirections private constructor() {
    private data class ActionLocationNameToCustomizeLocation(val locationId: String) : NavDirections {
        override val actionId: Int = R.id.action_location_name_to_customize_location

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("locationId", this.locationId)
            return result
        }
    }

    private data class ActionLocationNameToLogin(
        val skipToLogin: Boolean = true,
        val skipToLoginEnterAnim: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_location_name_to_login

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("skipToLogin", this.skipToLogin)
            result.putInt("skipToLoginEnterAnim", this.skipToLoginEnterAnim)
            return result
        }
    }

    companion object {
        fun actionLocationNameToCustomizeLocation(locationId: String): NavDirections =
                ActionLocationNameToCustomizeLocation(locationId)

        /**
         * Because skipToLogin has a default and comes first, a caller omitting it must name the
         * second argument, e.g. actionLocationNameToLogin(skipToLoginEnterAnim = anim).
         */
        fun actionLocationNameToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int): NavDirections =
                ActionLocationNameToLogin(skipToLogin, skipToLoginEnterAnim)
    }
}
