/*
 * Reducer that replaces sceneNames with a Complete result carrying the given error, discarding any
 * earlier names.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.Complete

internal class SceneNamesErrorUpdate(val error: Throwable) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(sceneNames = Complete.withError(error))
}
