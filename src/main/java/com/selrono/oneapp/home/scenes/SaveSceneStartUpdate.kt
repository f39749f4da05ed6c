/*
 * Reducer that sets loading to true; SaveSceneCompleteUpdate clears it again.
 */
package com.selrono.oneapp.home.scenes

internal object SaveSceneStartUpdate : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(loading = true)
}
