/*
 * Provides the single navigation action that takes no arguments: an ActionOnlyNavDirections
 * wrapping the resource id that leads to initial device setup.
 */
package com.selrono.oneapp.home.edit.photo.preview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selrono.oneapp.R

class HomePhotoPreviewFragmentDirections private constructor() {
    companion object {
        fun actionHomePhotoPreviewToInitialDeviceSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_home_photo_preview_to_initial_device_setup)
    }
}
