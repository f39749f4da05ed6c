/*
 * Reducer that stores a successful Complete result holding each scene's name in list order,
 * keeping duplicate names.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.scenes.Scene

internal class SceneNamesSuccessUpdate(val scenes: List<Scene>) : (SceneEditViewState) -> SceneEditViewState {
  override fun invoke(previous: SceneEditViewState) = previous.copy(sceneNames = Complete.withSuccess(scenes.map { it.name }))
}
