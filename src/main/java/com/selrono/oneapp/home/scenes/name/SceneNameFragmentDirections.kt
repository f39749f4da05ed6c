/*
 * Supplies the argument-free navigation action that leads from the scene name screen to the room
 * chooser.
 */
package com.selrono.oneapp.home.scenes.name

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selrono.oneapp.R

class SceneNameFragmentDirections private constructor() {
    companion object {
        fun actionToChooseRoom(): NavDirections = ActionOnlyNavDirections(R.id.action_to_choose_room)
    }
}
