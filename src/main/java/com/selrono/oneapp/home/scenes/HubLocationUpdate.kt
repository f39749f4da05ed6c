/*
 * Reducer that copies the edit state with isHubLocation set to the given flag.
 */
package com.selrono.oneapp.home.scenes

internal class HubLocationUpdate(val isHubLocation: Boolean) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(isHubLocation = isHubLocation)
}
