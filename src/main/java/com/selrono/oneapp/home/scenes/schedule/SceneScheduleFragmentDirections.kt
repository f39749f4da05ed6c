/*
 * Supplies the argument-free navigation action from the schedule screen to the photo screen; the
 * private constructor leaves only the companion factory.
 */
package com.selrono.oneapp.home.scenes.schedule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selrono.oneapp.R

class SceneScheduleFragmentDirections private constructor() {
    companion object {
        fun actionScheduleToPhoto(): NavDirections =
                ActionOnlyNavDirections(R.id.action_schedule_to_photo)
    }
}
