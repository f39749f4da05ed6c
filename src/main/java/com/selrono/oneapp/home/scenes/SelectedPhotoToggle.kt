/*
 * Reducer that selects the given photo, or clears the selection to null when that same photo is
 * already selected.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.home.scenes.photo.ScenePhoto

/** Toggle the photo's selection. **/
internal class SelectedPhotoToggle(val photo: ScenePhoto) : (SceneEditViewState) -> SceneEditViewState {
  /**
   * The == test calls ScenePhoto's equals, so an equal but distinct instance also counts as
   * selected.
   */
  override fun invoke(previous: SceneEditViewState) = previous.copy(selectedPhoto = when (previous.selectedPhoto == photo) {
    true -> null
    false -> photo
  })
}
