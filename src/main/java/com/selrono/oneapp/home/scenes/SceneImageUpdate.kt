package com.selrono.oneapp.home.scenes

import android.net.Uri
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.home.scenes.photo.ScenePhoto

internal class SceneImageUpdate(
    private val image: Image?
) : (SceneEditViewState) -> SceneEditViewState {
    override fun invoke(state: SceneEditViewState): SceneEditViewState {
        // A null image clears both the stored and the selected photo. Otherwise both get the same file URI and
        // signature.
        val newPhoto = image?.let { ScenePhoto(Uri.fromFile(it.file).toString(), it.signature) }
        return state.copy(currentPhoto = newPhoto, selectedPhoto = newPhoto)
    }
}
