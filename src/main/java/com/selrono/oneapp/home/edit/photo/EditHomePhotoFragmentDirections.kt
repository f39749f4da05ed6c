/*
 * Builds the navigation action from the photo edit screen to its preview. It places the chosen
 * photo uri as a string argument in a new Bundle each time the arguments are read.
 */
package com.selrono.oneapp.home.edit.photo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class EditHomePhotoFragmentDirections private constructor() {
  private data class ActionEditHomePhotoToPreview(
    public val photoUri: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_edit_home_photo_to_preview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The preview destination reads the uri back under this same key.
        result.putString("photoUri", this.photoUri)
        return result
      }
  }

  companion object {
    public fun actionEditHomePhotoToPreview(photoUri: String): NavDirections =
        ActionEditHomePhotoToPreview(photoUri)
  }
}
