/*
 * Reducer that records the photo as userPhoto and also makes it the selected photo when select is
 * true.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.home.scenes.photo.ScenePhoto

internal class UserPhotoUpdate(val select: Boolean, val photo: ScenePhoto) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(selectedPhoto = when (select) {
    true -> photo
    // Without select, the earlier selection stays, whether another photo or null.
    false -> previous.selectedPhoto
  }, userPhoto = photo)
}
