package com.selrono.oneapp.home.scenes

/**
 * Gives the same result as ClearLoadedUpdate: only loading is reset.
 */
internal object CancelSaveUpdate : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(it: SceneEditViewState) = it.copy(loading = false)
}
