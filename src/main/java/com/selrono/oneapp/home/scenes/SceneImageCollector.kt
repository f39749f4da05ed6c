/*
 * Pushes each collected image into the view model's state through SceneImageUpdate, so a null
 * image clears both photos.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.images.Image
import kotlinx.coroutines.flow.FlowCollector

class SceneImageCollector(private val model: SceneEditViewModel) : FlowCollector<Image?> {
    override suspend fun emit(value: Image?) {
        model.setState { SceneImageUpdate(value)(it) }
    }
}
