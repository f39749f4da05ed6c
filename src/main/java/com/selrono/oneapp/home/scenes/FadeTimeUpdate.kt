/*
 * Reducer returning a copy of the edit state with the given fade time.
 */
package com.selrono.oneapp.home.scenes

internal class FadeTimeUpdate(val fadeTime: Int) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(fadeTime = fadeTime)
}
