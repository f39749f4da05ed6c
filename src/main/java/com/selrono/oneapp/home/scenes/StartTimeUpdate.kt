/*
 * Reducer that sets the edit state's startTime to the given time of day.
 */
package com.selrono.oneapp.home.scenes

import java.time.LocalTime

internal class StartTimeUpdate(val time: LocalTime) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(startTime = time)
}
