/*
 * Reducer that stores the given text as the edit state's newName.
 */
package com.selrono.oneapp.home.scenes

internal class SceneNameUpdate(val name: String) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(newName = name)
}
