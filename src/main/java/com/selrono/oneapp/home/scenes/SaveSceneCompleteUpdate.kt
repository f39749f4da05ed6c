package com.selrono.oneapp.home.scenes

/**
 * Reset the saving flag since the save is complete.
 **/
internal object SaveSceneCompleteUpdate : (SceneEditViewState) -> SceneEditViewState {
  /**
   * Clearing an already false flag changes nothing, so repeats are harmless.
   */
  override fun invoke(previous: SceneEditViewState) = previous.copy(loading = false)
}
